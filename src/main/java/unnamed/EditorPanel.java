/*
 * Lists background textures in a RecyclerView and tells an EditorListener2 callback what was
 * picked. onViewCreated fills textureUrls from the "texture" array of the texture.json asset, with
 * a null row at each end. It hands that same list to an OptionAdapter whose listener is an
 * EditorHolder. selectCurrentTexture then marks and scrolls to TextStyleDefaults.hintText,
 * inserting it at row 1 when it is missing, and runs again on every visibility-hint change.
 * openColorPicker starts the pattern catalog for a result, which onActivityResult forwards to the
 * callback as a file path.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class EditorPanel extends BaseFragment implements View.OnClickListener {

   public static final int DEFAULT_POSITION = 0;

   public EditorListener2 callback;

   public RecyclerView recyclerView;

   public OptionAdapter adapter;

   /**
    * Adapter rows: index 0 and the last index hold null, and the others hold URLs. The adapter is
    * given this same list object, so the inserts in selectCurrentTexture show up as rows after
    * notifyDataSetChanged.
    */
   public final ArrayList<String> textureUrls = new ArrayList<>();

   /**
    * Set in onAttach. onViewCreated needs it to be non-null for the asset read, the colours and
    * the layout orientation.
    */
   public Activity activity;

   public long lastId = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);

      activity = baseActivity;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View mainView = inflater.inflate(R.layout.background_texture_fragment, container, false);

      recyclerView = mainView.findViewById(R.id.listAllTexture);

      ImageView btnTextureCancel = mainView.findViewById(R.id.btnCancel);

      if (btnTextureCancel != null) {
         btnTextureCancel.setVisibility(View.GONE);
      }

      return mainView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      try {
         // Cleared so that a recreated view does not append a second copy of the rows.
         textureUrls.clear();
         String loadedJsonFromAssets = AssetUtils.readAssetText(activity, "texture.json");
         JSONObject jsonObject = new JSONObject(loadedJsonFromAssets);
         JSONArray textures = jsonObject.getJSONArray("texture");

         // Leading null row.
         textureUrls.add(null);

         // The current texture is added here only when it is an http or https URL; any other value
         // is left for selectCurrentTexture to insert. If the URL also appears in the asset list
         // it is listed twice, and the search in selectCurrentTexture stops at the first copy, row
         // 1.
         if (TextStyleDefaults.hintText != null && !TextStyleDefaults.hintText.isEmpty() && (TextStyleDefaults.hintText.startsWith("https://") || TextStyleDefaults.hintText.startsWith("http://")))
            textureUrls.add(TextStyleDefaults.hintText);

         if (textures != null) {
            for (int i = 0; i < textures.length(); i++) {
               JSONObject texture = textures.getJSONObject(i);
               String imageUrl = texture.getString("url");
               this.textureUrls.add(imageUrl);
            }
         }

         // Trailing null row.
         textureUrls.add(null);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      EditorHolder itemListener = new EditorHolder(this, 11);
      ContextCompat.getColor(activity, android.R.color.transparent);
      ContextCompat.getColor(activity, R.color.color_dark);

      adapter = new OptionAdapter();
      adapter.items = new ArrayList<>();
      adapter.selectedPosition = -1;
      adapter.listener = itemListener;
      adapter.imageLoader = new AppStateManager(activity);
      // Replaces the empty list set just above with textureUrls itself.
      adapter.items = textureUrls;
      adapter.indexOfItem(TextStyleDefaults.hintText);

      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      // Portrait scrolls the rows horizontally; landscape scrolls them vertically.
      if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
         layoutManager.setOrientation(RecyclerView.HORIZONTAL);
      } else
         layoutManager.setOrientation(RecyclerView.VERTICAL);

      if (recyclerView != null && adapter != null) {
          recyclerView.setLayoutManager(layoutManager);
          recyclerView.setAdapter(adapter);

         // Runs only once both the list view and the adapter exist.
         selectCurrentTexture();
      }
   }

   public final void selectCurrentTexture() {

      String currentTexture = TextStyleDefaults.hintText;

      // With no current texture (null or empty) or with a missing view, the adapter is given ""
      // and redrawn.
      if (textureUrls == null || currentTexture == null || currentTexture.isEmpty() || adapter == null || recyclerView == null) {
         if (adapter != null) {
            adapter.indexOfItem("");
            adapter.notifyDataSetChanged();
         }
      } else {
         boolean imageFound = false;

         if (textureUrls != null && adapter != null && recyclerView != null) {

            int listSize = textureUrls.size();
            // Linear search using equals that skips null rows. The first match is selected and
            // scrolled to, and the loop ends there.
            for (int i = 0; i < textureUrls.size(); i++) {
               if (textureUrls.get(i) != null && TextStyleDefaults.hintText.equals(textureUrls.get(i))) {
                  imageFound = true;

                  adapter.indexOfItem(TextStyleDefaults.hintText);
                  recyclerView.scrollToPosition(i);
                  adapter.notifyDataSetChanged();

                  break;
               }
            }

            if (!imageFound) {
               listSize = textureUrls.size();

               // Above the limit, slot 1 is overwritten so the size stays the same. At or below the
               // limit, the URL is inserted and the size grows by one.
               if (textureUrls.size() > ApiConstants.maxTextureCount) {
                  textureUrls.remove(1);
                  textureUrls.add(1, TextStyleDefaults.hintText);
                  adapter.indexOfItem(TextStyleDefaults.hintText);
                  recyclerView.scrollToPosition(1);
                  adapter.notifyDataSetChanged();
               } else {
                  if (textureUrls.size() <= ApiConstants.maxTextureCount) {
                     textureUrls.add(1, TextStyleDefaults.hintText);
                     adapter.indexOfItem(TextStyleDefaults.hintText);
                     recyclerView.scrollToPosition(1);
                     adapter.notifyDataSetChanged();
                  }
               }

            }
         }
      }
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      try {
         selectCurrentTexture();
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onClick(View v) {
      if (v.getId() == R.id.btnCancel) {
         try {
            // The callback is told before the back stack is popped.
            if (callback != null)
               callback.onCloseRequested();

            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
               FragmentManager childFragmentManager = getChildFragmentManager();
               childFragmentManager.getBackStackEntryCount();
            } else {
               fragmentManager.popBackStack();
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * The first and last rows open the pattern catalog; the picked image comes back under request
    * code 2712.
    */
   public final void openColorPicker() {
      Intent intent = new Intent(activity, com.ui.background.bkg_options.bg_pattern.pattern_catalog.BackgroundPatternActivityPortrait.class);
      Bundle bundle = new Bundle();
      bundle.putInt("orientation", ApiConstants.orientation);
      intent.putExtra("bundle", bundle);
      startActivityForResult(intent, 2712);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK. Cancelled results and results without data are ignored.
      if (requestCode == 2712 && resultCode == -1 && data != null) {
         String filePath = data.getStringExtra("pattern_img_path");
         if (this.callback != null)
            this.callback.onItemAdded(-1, null, filePath, 3);
      }
   }

}
