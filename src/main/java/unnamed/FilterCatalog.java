/*
 * Gson maps the catalog JSON onto these classes. The top-level filter_cat_list array becomes the
 * categories, each with a name and a filter_list. Each filter in that list carries an id and a
 * name. The nested classes are static, so Gson can build them without an outer instance.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The catalog of custom picture filters: categories, each with its filters.
 */
public class FilterCatalog implements Serializable {
    @SerializedName("filter_cat_list")
    @Expose
    private ArrayList<FilterCategory> filterCatList;

    /**
     * Returns the list Gson filled, or null when the JSON had no filter_cat_list key.
     */
    public ArrayList<FilterCategory> getFilterCatList() {
        return filterCatList;
    }

    public static class FilterCategory implements Serializable {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("filter_list")
        @Expose
        private ArrayList<FilterItem> filterList;

        public String getName() {
            return name;
        }

        public ArrayList<FilterItem> getFilterList() {
            return filterList;
        }
    }

    public static class FilterItem implements Serializable {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Name is the only value that can change after parsing; ids stay as read.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
