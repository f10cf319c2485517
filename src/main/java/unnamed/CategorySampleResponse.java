/*
 * Holds one page of a category and sample listing that Gson reads from JSON, with each field bound
 * to its snake_case key. Because the fields use boxed types, a key missing from the JSON leaves
 * its field null, and unboxing such a value throws.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategorySampleResponse implements Serializable {

    /**
     * The Expose annotations only take effect when the Gson instance is built to exclude fields
     * that lack them.
     */
    @SerializedName("category_list")
    @Expose
    private ArrayList<CatalogItem> categoryList;
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;
    @SerializedName("sample_cards")
    @Expose
    private ArrayList<Object> sampleCards;
    @SerializedName("total_record")
    @Expose
    private Integer totalRecord;

    public ArrayList<CatalogItem> getCategoryList() {
        return categoryList;
    }

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    public ArrayList<Object> getSampleCards() {
        return sampleCards;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setCategoryList(ArrayList<CatalogItem> categoryList) {
        this.categoryList = categoryList;
    }

    public void setIsNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public void setSampleCards(ArrayList<Object> sampleCards) {
        this.sampleCards = sampleCards;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

}
