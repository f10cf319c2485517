/*
 * Shows a brush color palette and marks the current color. onViewCreated reads a JSON asset into
 * colors after a null placeholder at index 0, records the size as baseColorCount, builds a
 * ColorPickerAdapter over that list and calls refreshSelection, which finds selectedColor or
 * places it at index 1. Both the cancel button and becoming invisible ask the listener, a
 * DrawingFragment, to dismiss the picker. View teardown drops the adapter and list view; destroy
 * and detach drop the listener and activity and empty colors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrushColorFragment extends DrawingBaseFragment implements View.OnClickListener {
   /**
    * The adapter is built over this same list, so the inserts and removals in refreshSelection
    * change what it shows once it is notified.
    */
   public final ArrayList colors = new ArrayList();
   public Activity activity;
   public AdCallback listener;
   public int orientation;
   public ColorPickerAdapter colorAdapter = null;
   public ImageView cancelButton;
   /**
    * Holds the list size right after loading, placeholder included, so 20 palette entries give 21.
    * While it is zero, refreshSelection does nothing.
    */
   public int baseColorCount;
   public int selectedColor;
   public RecyclerView recyclerView;

   public BrushColorFragment() {
      float defaultScale = ColorPickerDefaults.defaultScale;
      this.selectedColor = -16777216;
      // Any value other than 1 gives a vertical list with a cancel button; 1 gives a horizontal
      // list without one.
      this.orientation = -1;
   }

   public final void refreshSelection() {
      ArrayList colorList = this.colors;
      if (colorList != null && this.baseColorCount > 0) {
         ColorPickerAdapter adapter = this.colorAdapter;
         if (adapter != null && this.recyclerView != null) {
            int color = this.selectedColor;
            // This code gets no lookup and no list change: it goes straight to the adapter,
            // without scrolling.
            if (color == 9999) {
               adapter.selectPosition(9999);
               this.colorAdapter.notifyDataSetChanged();
            } else {
               for(int index = 0; index < colorList.size(); ++index) {
                  if (colorList.get(index) != null && this.selectedColor == (Integer)colorList.get(index)) {
                     // selectPosition is given the color value itself, while the scroll uses the
                     // found index.
                     this.colorAdapter.selectPosition(this.selectedColor);
                     this.recyclerView.scrollToPosition(index);
                     this.colorAdapter.notifyDataSetChanged();
                     return;
                  }
               }

               // a custom color replaces or is inserted right after the leading null entry
               if (colorList.size() > this.baseColorCount) {
                  // With 21 base entries and a list of 22, an earlier custom color sits at index
                  // 1; it is dropped here, so repeated custom picks keep the list at 22.
                  colorList.remove(1);
                  colorList.add(1, this.selectedColor);
                  this.colorAdapter.selectPosition(this.selectedColor);
                  this.recyclerView.scrollToPosition(1);
                  this.colorAdapter.notifyDataSetChanged();
               } else if (colorList.size() == this.baseColorCount) {
                  colorList.add(1, this.selectedColor);
                  this.colorAdapter.selectPosition(this.selectedColor);
                  this.recyclerView.scrollToPosition(1);
                  this.colorAdapter.notifyDataSetChanged();
               }
            }
         }

      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.activity = this.baseActivity;
   }

   @Override
   public final void onClick(View view) {
      if (view.getId() == R.id.btnCancel) {
         try {
            FragmentManager fragmentManager = this.getFragmentManager();
            // The listener is told only when there is a back-stack entry, and it is told before
            // the synchronous pop; otherwise nothing is dismissed.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
               AdCallback callback = this.listener;
               if (callback != null) {
                  ((DrawingFragment)callback).dismissColorPicker();
               }

               fragmentManager.popBackStackImmediate();
            } else {
               this.getChildFragmentManager().getBackStackEntryCount();
            }
         } catch (Throwable e) {
            // Failures from the fragment manager are printed and not rethrown.
            e.printStackTrace();
         }
      }

   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View view = inflater.inflate(R.layout.ob_drawing_brush_color_fragment, group, false);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.listAllFont);
      // In horizontal mode cancelButton stays null, so onViewCreated attaches no click listener.
      if (this.orientation != 1) {
         this.cancelButton = (ImageView)view.findViewById(R.id.btnCancel);
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // onDestroy and onDetach do the same cleanup; the null checks let the second call repeat it.
      if (this.listener != null) {
         this.listener = null;
      }

      ArrayList colorList = this.colors;
      if (colorList != null) {
         colorList.clear();
      }

      if (this.activity != null) {
         this.activity = null;
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      RecyclerView list = this.recyclerView;
      if (list != null) {
         // The adapter is detached before the reference is dropped, and its callback is cleared;
         // onViewCreated builds fresh ones.
         list.setAdapter(null);
         this.recyclerView = null;
      }

      ColorPickerAdapter adapter = this.colorAdapter;
      if (adapter != null) {
         adapter.callback = null;
         this.colorAdapter = null;
      }

   }

   @Override
   public final void onDetach() {
      super.onDetach();
      if (this.listener != null) {
         this.listener = null;
      }

      ArrayList colorList = this.colors;
      if (colorList != null) {
         colorList.clear();
      }

      if (this.activity != null) {
         this.activity = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // The adapter is redrawn on resume only when the shared AppState flag asks for it.
      if (AppState.getInstance().needsRefresh) {
         RecyclerView.Adapter adapter = this.colorAdapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      ImageView button = this.cancelButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      ArrayList colorList = this.colors;
      // When the activity is not alive, the palette, adapter and selection are all left as they
      // were.
      if (ActivityUtils.isAlive(this.activity)) {
         try {
            Context context = this.activity;

            String json;
            try {
               InputStream stream = context.getAssets().open("obColorPickerColors.json");
               // The whole asset is read with a single read call into a buffer sized by
               // available().
               byte[] bytes = new byte[stream.available()];
               stream.read(bytes);
               stream.close();
               json = new String(bytes, "UTF-8");
            } catch (Throwable e) {
               e.printStackTrace();
               json = "";
            }

            JSONArray jsonArray = (new JSONObject(json)).getJSONArray("colors");
            colorList.clear();
            colorList.add(null);

            for(int index = 0; index < jsonArray.length(); ++index) {
               // Each object's rgb string goes through Color.parseColor. A string it rejects
               // throws, jumps to the catch below, and leaves baseColorCount at its previous
               // value.
               colorList.add(Color.parseColor(jsonArray.getJSONObject(index).getString("rgb")));
            }

            this.baseColorCount = colorList.size();
         } catch (Throwable e) {
            e.printStackTrace();
         }

         // The adapter is created even if loading failed, over whatever the list then holds.
         if (colorList != null) {
            Activity host = this.activity;
            CallbackDispatcher4 dispatcher = new CallbackDispatcher4(this, 16);
            this.colorAdapter = new ColorPickerAdapter(host, colorList, dispatcher);
         }

         ColorPickerAdapter adapter = this.colorAdapter;
         if (adapter != null) {
            AdCallback callback = this.listener;
            if (callback != null) {
               // The adapter keeps the dispatcher; its swatches and picker cards reach the listener through it.
            }
         }

         LinearLayoutManager manager = new LinearLayoutManager(this.activity);
         if (this.orientation == 1) {
            manager.setOrientation(0);
         } else {
            manager.setOrientation(1);
         }

         RecyclerView list = this.recyclerView;
         if (list != null && this.colorAdapter != null) {
            list.setLayoutManager(manager);
            this.recyclerView.setAdapter(this.colorAdapter);
         }

         // This call must follow setAdapter, because refreshSelection needs both the adapter and
         // the list view and scrolls the list view.
         this.refreshSelection();
      }

   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Becoming invisible dismisses the picker through the listener; becoming visible does
      // nothing extra.
      if (!isVisibleToUser) {
         AdCallback callback = this.listener;
         if (callback != null) {
            ((DrawingFragment)callback).dismissColorPicker();
         }
      }

   }
}
