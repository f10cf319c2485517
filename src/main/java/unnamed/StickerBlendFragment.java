/*
 * Shows the available blend modes for a sticker in a RecyclerView and keeps the highlighted entry
 * in step with the shared TextStyleDefaults.blendModeName. onCreateView finds the list and
 * buttons. onViewCreated then builds the item list, attaches a SelectionAdapter and scrolls to the
 * current mode. Visibility changes re-read the shared name through refreshAdapterSelection. The
 * cancel and info buttons report to the editor listener. onDestroyView releases the views and the
 * adapter, and the item list is cleared on destroy and on detach.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public class StickerBlendFragment extends BaseFragment implements View.OnClickListener {
      public RecyclerView recyclerView;
      public SelectionAdapter adapter;
      public ImageView cancelButton;
      public ImageView infoButton;
      /**
       * Receives onEnd and onClosePanel from button clicks; while it is null, those clicks do
       * nothing.
       */
      public EditorListener2 listener;
      /**
       * Parallel to imagePaths: the name at index i belongs with the image path at the same index.
       * Both arrays are rebuilt in every onViewCreated.
       */
      public String[] filterNames;
      public String[] imagePaths;
      /**
       * After onViewCreated, index 0 holds null, so mode i of filterNames sits at position i + 1
       * in this list.
       */
      public final ArrayList items = new ArrayList();

      /**
       * Scrolls to the first non-null item whose filter name equals the shared blend mode name.
       * For example, "Overlay" lands on position 3, after the null entry, Lighten and Screen.
       * Nothing happens when there is no list view, the list is empty, the name is null or empty,
       * or no item matches, as with "Normal".
       */
      public final void scrollToSelectedFilter() {
         if (this.recyclerView != null) {
            ArrayList items = this.items;
            if (items != null && items.size() > 0) {
               for(int i = 0; i < items.size(); ++i) {
                  if (items.get(i) != null) {
                     String blendModeName = TextStyleDefaults.blendModeName;
                     if (blendModeName != null && !blendModeName.isEmpty() && TextStyleDefaults.blendModeName.equals(((FilterItem)items.get(i)).getFilterName())) {
                        this.recyclerView.scrollToPosition(i);
                        break;
                     }
                  }
               }
               return;
            }
         }

      }

      /**
       * Copies the shared name into the adapter, redraws the list and scrolls to the selected
       * item. This does nothing while the adapter is null, which is the case before onViewCreated
       * and after onDestroyView. Any exception is only printed.
       */
      public final void refreshAdapterSelection() {
         try {
            if (this.adapter != null) {
               this.adapter.selectedFilter = TextStyleDefaults.blendModeName;
               this.adapter.notifyDataSetChanged();
               this.scrollToSelectedFilter();
            }

         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      @Override
      public final void onAttach(final Context context) {
         super.onAttach(context);
      }

      @Override
      public final void onClick(final View view) {
         int id = view.getId();
         if (id != R.id.btnCancel) {
            if (id == R.id.btnInfo) {
               EditorListener2 listener = this.listener;
               if (listener != null) {
                  listener.onEnd();
               }
            }
         } else if (this.getResources().getConfiguration().orientation == 1) {
            EditorListener2 listener = this.listener;
            if (listener != null) {
               listener.onClosePanel();
            }
         } else {
            try {
               FragmentManager fragmentManager = this.getFragmentManager();
               if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                  fragmentManager.popBackStack();
               } else {
                  // With an empty back stack, nothing is popped.
                  this.getChildFragmentManager().getBackStackEntryCount();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      }

      @Override
      public final void onCreate(final Bundle bundle) {
         super.onCreate(bundle);
      }

      @Override
      public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
         View view = layoutInflater.inflate(R.layout.sticker_blend_fragment, viewGroup, false);
         this.recyclerView = view.findViewById(R.id.listAllBg);
         // In landscape (orientation 2) the info button is never looked up, so it stays null and
         // never gets a click listener.
         if (this.getResources().getConfiguration().orientation == 2) {
            this.cancelButton = view.findViewById(R.id.btnCancel);
         } else {
            this.cancelButton = view.findViewById(R.id.btnCancel);
            this.infoButton = view.findViewById(R.id.btnInfo);
         }

         return view;
      }

      @Override
      public final void onDestroy() {
         super.onDestroy();
         // The list is cleared here and in onDetach; onViewCreated fills it again if the view is
         // recreated.
         ArrayList items = this.items;
         if (items != null) {
            items.clear();
         }

      }

      @Override
      public final void onDestroyView() {
         super.onDestroyView();
         // The adapter is detached from the list before both references are dropped, so the old
         // list no longer holds it.
         RecyclerView recyclerView = this.recyclerView;
         if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView.removeAllViews();
            this.recyclerView = null;
         }

         if (this.adapter != null) {
            this.adapter = null;
         }

         // Only the cancel button's listener and reference are released here.
         View cancelButton = this.cancelButton;
         if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            this.cancelButton = null;
         }
      }

      @Override
      public final void onDetach() {
         super.onDetach();
         ArrayList items = this.items;
         if (items != null) {
            items.clear();
         }

      }

      @Override
      public final void onResume() {
         super.onResume();
      }

      @Override
      public final void onViewCreated(final View view, final Bundle bundle) {
         super.onViewCreated(view, bundle);
         ArrayList items = this.items;
         // The list is rebuilt from scratch so that a recreated view does not add the modes a
         // second time.
         items.clear();
         items.add(null);
         // From API 29 all nine modes are offered. Below API 29 only the first four are offered,
         // in the same order.
         if (Build.VERSION.SDK_INT >= 29) {
            this.filterNames = new String[]{"Lighten", "Screen", "Overlay", "Darken", "Softlight", "Color", "Difference", "Hardlight", "Exclusion"};
            this.imagePaths = new String[]{"sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overlay.webp", "sticker_blend/img_blend_darken.webp", "sticker_blend/img_blend_soft_light.webp", "sticker_blend/img_blend_color.webp", "sticker_blend/img_blend_difference.webp", "sticker_blend/img_blend_hard_light.webp", "sticker_blend/img_blend_exclusion.webp"};

            for(int i = 0; i < this.filterNames.length; ++i) {
               FilterItem filterItem = new FilterItem();
               filterItem.setFilterName(this.filterNames[i]);
               filterItem.setOriginalImg(this.imagePaths[i]);
               items.add(filterItem);
            }
         } else {
            this.filterNames = new String[]{"Lighten", "Screen", "Overlay", "Darken"};
            this.imagePaths = new String[]{"sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overlay.webp", "sticker_blend/img_blend_darken.webp"};

            for(int i = 0; i < this.filterNames.length; ++i) {
               FilterItem filterItem = new FilterItem();
               filterItem.setFilterName(this.filterNames[i]);
               filterItem.setOriginalImg(this.imagePaths[i]);
               items.add(filterItem);
            }
         }

         Context context = this.context;
         Context applicationContext = context.getApplicationContext();
         AppStateManager appStateManager = new AppStateManager(applicationContext);
         SelectionAdapter selectionAdapter = new SelectionAdapter(1);
         selectionAdapter.selectedFilter = "Normal";
         new ArrayList();
         selectionAdapter.context = context;
         selectionAdapter.listener = appStateManager;
         selectionAdapter.items = items;
         this.adapter = selectionAdapter;
         // The adapter reports a picked item through a ClickDispatcher2 built with this fragment
         // and kind 10.
         selectionAdapter.pendingSelection = new ClickDispatcher2(this, 10);
         this.adapter.selectedFilter = TextStyleDefaults.blendModeName;
         this.adapter.notifyDataSetChanged();
         LinearLayoutManager llm = new LinearLayoutManager(context);
         // Portrait gives a horizontal list (0 is LinearLayoutManager.HORIZONTAL); every other
         // orientation gives a vertical list (1).
         if (this.getResources().getConfiguration().orientation == 1) {
            llm.setOrientation(0);
         } else {
            llm.setOrientation(1);
         }

         RecyclerView recyclerView = this.recyclerView;
         // The scroll runs only after the adapter is attached, because scrollToPosition needs
         // items to scroll to.
         if (recyclerView != null && this.adapter != null) {
            recyclerView.setLayoutManager(llm);
            this.recyclerView.setAdapter(this.adapter);
            this.scrollToSelectedFilter();
         }

         // Click listeners are set only for the buttons that onCreateView found, so in landscape
         // only the cancel button gets one.
         if (this.getResources().getConfiguration().orientation == 2) {
            View cancelButton = this.cancelButton;
            if (cancelButton != null) {
               cancelButton.setOnClickListener(this);
            }
         } else {
            View cancelButton = this.cancelButton;
            if (cancelButton != null) {
               cancelButton.setOnClickListener(this);
            }

            View infoButton = this.infoButton;
            if (infoButton != null) {
               infoButton.setOnClickListener(this);
            }
         }

      }

      @Override
      public final void setUserVisibleHint(final boolean isVisibleToUser) {
         // This can be called before the view exists, which is why refreshAdapterSelection
         // tolerates a null adapter.
         super.setUserVisibleHint(isVisibleToUser);
         this.refreshAdapterSelection();
      }
   }
