/*
 * Gson-mapped record of an id, a name and a pivot. clone returns a copy that shares the id and
 * name but gets its own cloned pivot.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Entity implements Serializable, Cloneable {

   @SerializedName("id")
   @Expose
   private Integer id;
   @SerializedName("name")
   @Expose
   private String name;
   @SerializedName("pivot")
   @Expose
   private Pivot pivot;

   public Integer getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public Pivot getPivot() {
      return this.pivot;
   }

   public void setId(final Integer id) {
      this.id = id;
   }

   public void setName(final String name) {
      this.name = name;
   }

   public void setPivot(final Pivot pivot) {
      this.pivot = pivot;
   }


   @Override
   public Entity clone() throws CloneNotSupportedException {
      Entity entity = (Entity)super.clone();
      entity.name = this.name;
      Pivot pivot = this.pivot;
      if (pivot != null) {
         entity.pivot = pivot.clone();
      } else {
         entity.pivot = null;
      }

      entity.id = this.id;
      return entity;
   }
}
