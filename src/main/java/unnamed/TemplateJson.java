/*
 * Holds one template record as Gson maps it to and from JSON, with each field named by its
 * SerializedName key and marked with Expose. Accessors read and replace fields directly. clone
 * builds a copy in which connectors, text style specs and categories are cloned element by
 * element, while the two maps get only new outer maps. Collection fields may be null, and clone
 * treats a null list and a null map differently.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateJson implements Serializable, Cloneable {
    /**
     * Integer rather than int, so an absent JSON key leaves null instead of zero.
     */
    @Expose
    @SerializedName("featured")
    private Integer featured;
    /**
     * Maps each key to a list of shapes; clone copies this map but not its lists.
     */
    @Expose
    @SerializedName("shape_list")
    private HashMap<String, ArrayList<SvgShape>> shapeList;
    @Expose
    @SerializedName("connectors")
    private ConnectorSet connectors;
    @Expose
    @SerializedName("font_id")
    private Integer fontId;
    @Expose
    @SerializedName("max")
    private Integer max;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("categories")
    private List<Entity> categories;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("item_fields")
    private ArrayList<TextStyleSpec> itemFields;
    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives, such as null or a
     * string.
     */
    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;
    @Expose
    @SerializedName("heading_fields")
    private ArrayList<TextStyleSpec> headingFields;
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;
    @Expose
    @SerializedName("premium")
    private Integer premium;
    @Expose
    @SerializedName("min")
    private Integer min;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * The values are untyped, so Gson builds them from the JSON itself; clone leaves these values
     * shared.
     */
    @Expose
    @SerializedName("composition")
    private HashMap<String, Object> composition;
    @Expose
    @SerializedName("order")
    private String order;

    /**
     * Collection getters hand back the stored object itself, so changes a caller makes show up in
     * this template.
     */
    public List<Entity> getCategories() {
        return this.categories;
    }

    public HashMap<String, Object> getComposition() {
        return this.composition;
    }

    public ConnectorSet getConnectors() {
        return this.connectors;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public Object getDeletedAt() {
        return this.deletedAt;
    }

    public Integer getFeatured() {
        return this.featured;
    }

    public Integer getFontId() {
        return this.fontId;
    }

    public ArrayList<TextStyleSpec> getHeadingFields() {
        return this.headingFields;
    }

    public ArrayList<TextStyleSpec> getItemFields() {
        return this.itemFields;
    }

    public Integer getJsonId() {
        return this.jsonId;
    }

    public Integer getMax() {
        return this.max;
    }

    public Integer getMin() {
        return this.min;
    }

    public String getName() {
        return this.name;
    }

    public String getOrder() {
        return this.order;
    }

    public Integer getPremium() {
        return this.premium;
    }

    public HashMap<String, ArrayList<SvgShape>> getShapeList() {
        return this.shapeList;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Setters keep the given reference without copying it.
     */
    public void setCategories(List<Entity> list) {
        this.categories = list;
    }

    public void setComposition(HashMap<String, Object> hashMap) {
        this.composition = hashMap;
    }

    public void setConnectors(ConnectorSet connectorSet) {
        this.connectors = connectorSet;
    }

    public void setCreatedAt(String str) {
        this.createdAt = str;
    }

    public void setDeletedAt(Object obj) {
        this.deletedAt = obj;
    }

    public void setFeatured(Integer num) {
        this.featured = num;
    }

    public void setFontId(Integer num) {
        this.fontId = num;
    }

    public void setHeadingFields(ArrayList<TextStyleSpec> arrayList) {
        this.headingFields = arrayList;
    }

    public void setItemFields(ArrayList<TextStyleSpec> arrayList) {
        this.itemFields = arrayList;
    }

    public void setJsonId(Integer num) {
        this.jsonId = num;
    }

    public void setMax(Integer num) {
        this.max = num;
    }

    public void setMin(Integer num) {
        this.min = num;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOrder(String str) {
        this.order = str;
    }

    public void setPremium(Integer num) {
        this.premium = num;
    }

    public void setShapeList(HashMap<String, ArrayList<SvgShape>> hashMap) {
        this.shapeList = hashMap;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUpdatedAt(String str) {
        this.updatedAt = str;
    }

    /**
     * A copy with cloned connectors, fields and categories; the shape list and
     * composition maps are copied shallowly.
     */
    @Override // java.lang.Object
    public TemplateJson clone() throws CloneNotSupportedException {
        // Object.clone first copies every field by reference, and it cannot throw here because
        // this class implements Cloneable; the lines below then replace the fields that need their
        // own copies.
        TemplateJson templateJson = (TemplateJson) super.clone();
        // A null shapeList stays null in the copy; the inner lists stay shared.
        templateJson.shapeList = this.shapeList != null ? (HashMap) this.shapeList.clone() : null;
        // Integers and Strings are immutable, so sharing them between the two objects needs no
        // further copying.
        templateJson.featured = this.featured;

        // If connector is null, set it to null, as well.
        if (this.connectors != null) {
            // Get a clone.
            templateJson.connectors = this.connectors.clone();
        } else {
            templateJson.connectors = null;
        }

        templateJson.fontId = this.fontId;
        templateJson.max = this.max;
        templateJson.createdAt = this.createdAt;
        templateJson.type = this.type;

        List<TextStyleSpec> oldItemFields = this.itemFields;
        // Unlike the maps, a null list comes back as an empty list: an original with no item
        // fields gives a copy whose itemFields is empty, and one with two specs gives two new
        // clones.
        ArrayList<TextStyleSpec> newItemFields = new ArrayList<>();
        if (oldItemFields != null) {
            for (TextStyleSpec item : oldItemFields) {
                // A null element in the list would throw NullPointerException here.
                newItemFields.add(item.clone());
            }
        }
        templateJson.itemFields = newItemFields;

        // deletedAt stays a shared reference, since an arbitrary Object offers no public clone to
        // call.
        templateJson.deletedAt = this.deletedAt;

        List<TextStyleSpec> oldHeadingFields = this.headingFields;
        // Same rule as the item fields: null becomes an empty list and each spec is cloned.
        ArrayList newHeadingFields = new ArrayList();
        if (oldHeadingFields != null) {
            for (TextStyleSpec heading : oldHeadingFields) {
                newHeadingFields.add(heading.clone());
            }
        }
        templateJson.headingFields = (ArrayList<TextStyleSpec>) newHeadingFields;
        templateJson.jsonId = this.jsonId;
        templateJson.premium = this.premium;
        templateJson.min = this.min;
        templateJson.updatedAt = this.updatedAt;
        // A null composition also stays null; its values stay shared with the original.
        templateJson.composition = this.composition != null ? (HashMap) this.composition.clone() : null;
        templateJson.name = this.name;

        List<Entity> oldCategories = this.categories;
        // Categories follow the same pattern, so the copy always holds a non-null list of cloned
        // entities.
        ArrayList newCategories = new ArrayList();
        if (oldCategories != null) {
            for (Entity category : oldCategories) {
                newCategories.add(category.clone());
            }
        }
        templateJson.categories = (List<Entity>) newCategories;
        templateJson.order = this.order;
        // At the top level the copy shares only immutable values, deletedAt, the shapeList's inner
        // lists and the composition's values with this object.
        return templateJson;

    }
}
