/*
 * Gson model for one template entry, with its category, mode, premium value, colors as string and
 * int lists, background, owner and timestamps, each mapped from a snake_case JSON key. The getters
 * and setters hand the stored references straight through without copying. clone makes a shallow
 * copy that shares the same list objects with the original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplateItem implements Serializable , Cloneable {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * Maps the JSON key static, which is a reserved word in Java and cannot be a field name.
     */
    @SerializedName("static")
    @Expose
    private String staticFill;
    /**
     * An Integer, so it is null when the key is absent, and unboxing it without a check then
     * throws NullPointerException.
     */
    @SerializedName("premium")
    @Expose
    private Integer premium;
    @SerializedName("fill_int_color")
    @Expose
    private List<Integer> fillIntColor;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Declared as Object so Gson keeps whatever JSON type arrives. By default numbers become
     * Double, objects become maps and JSON null becomes null.
     */
    @SerializedName("owner_id")
    @Expose
    private Object ownerId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("text_int_color")
    @Expose
    private List<Integer> textIntColor;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("text")
    @Expose
    private List<String> text;
    @SerializedName("fill")
    @Expose
    private List<String> fill;
    /**
     * Also an untyped Object, filled the same way as ownerId.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * No-argument constructor that Gson uses to create the object before filling in its fields.
     */
    public TemplateItem() {
    }

    public String getBackground() {
        return background;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public List<String> getFill() {
        return fill;
    }

    public List<Integer> getFillIntColor() {
        return fillIntColor;
    }

    public Integer getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public Object getOwnerId() {
        return ownerId;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getStaticFill() {
        return staticFill;
    }

    public List<String> getText() {
        return text;
    }

    public List<Integer> getTextIntColor() {
        return textIntColor;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setFill(List<String> fill) {
        this.fill = fill;
    }

    public void setFillIntColor(List<Integer> fillIntColor) {
        this.fillIntColor = fillIntColor;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOwnerId(Object ownerId) {
        this.ownerId = ownerId;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public void setStaticFill(String staticFill) {
        this.staticFill = staticFill;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public void setTextIntColor(List<Integer> textIntColor) {
        this.textIntColor = textIntColor;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Sets only the category name and leaves every other field null.
     */
    public TemplateItem(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * super.clone already copies every field, categoryName included. The assignments that follow
     * copy the same references again, so the text, fill and color lists stay shared with the
     * original, and changing one list in place affects both objects.
     */
    @Override
    public TemplateItem clone() throws CloneNotSupportedException {
        TemplateItem clone = (TemplateItem) super.clone();
        clone.mode = mode;
        clone.staticFill = staticFill;
        clone.premium = premium;
        clone.updatedAt = updatedAt;
        clone.background = background;
        clone.ownerId = ownerId;
        clone.createdAt = createdAt;
        clone.id = id;
        clone.text = text;
        clone.fill = fill;
        clone.deletedAt = deletedAt;
        return clone;
    }
}
