/*
 * Carries one saved design between Gson JSON and the app. The annotated fields map to the JSON
 * keys and plain getters and setters expose them. clone gives a copy whose page list and pages can
 * be changed without touching the original's.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One saved design: its pages in order, the database row it was saved under, and how it was last
 * exported (1 = PDF).
 */
public class CardItem implements Serializable, Cloneable {
    /**
     * Null when the JSON had no json_list key; clone turns that into an empty list.
     */
    @SerializedName("json_list")
    @Expose
    private ArrayList<DesignItem> jsonListObjArrayList;
    /**
     * Boxed, so it stays null when the design has no stored row id yet.
     */
    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;
    @SerializedName("export_type")
    @Expose
    private int exportType;
    @SerializedName("is_offline")
    @Expose
    private int isOffline;
    @SerializedName("is_show_last_edit_dialog")
    @Expose
    private boolean showLastEditDialog;

    public ArrayList<DesignItem> getJsonListObjArrayList() {
        return jsonListObjArrayList;
    }

    public void setJsonListObjArrayList(ArrayList<DesignItem> jsonListObjArrayList) {
        this.jsonListObjArrayList = jsonListObjArrayList;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public int getExportType() {
        return exportType;
    }

    public void setExportType(int exportType) {
        this.exportType = exportType;
    }

    public int getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    public boolean getShowLastEditDialog() {
        return showLastEditDialog;
    }

    public void setShowLastEditDialog(boolean showLastEditDialog) {
        this.showLastEditDialog = showLastEditDialog;
    }

    /**
     * The copy has its own page list holding copies of the pages.
     */
    @Override
    public CardItem clone() {
        // super.clone copies every field shallowly, so the copy would share this page list until
        // the next line replaces it.
        try {
            CardItem card = (CardItem) super.clone();
            card.jsonListObjArrayList = new ArrayList<>();
            if (jsonListObjArrayList != null) {
                for (DesignItem page : jsonListObjArrayList) {
                    // Each page is copied through its own clone, so list entries must not be null.
                    card.jsonListObjArrayList.add(page.clone());
                }
            }
            return card;
        } catch (CloneNotSupportedException e) {
            // CardItem implements Cloneable, so super.clone cannot throw here; the catch only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }
}
