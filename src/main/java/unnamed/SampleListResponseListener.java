package unnamed;

import com.bumptech.glide.Priority;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Merges the templates from a catalog response into the owner's list and queues their sample
 * images for loading.
 */
public final class SampleListResponseListener implements Response.Listener {
	public final SyncManager owner;
	
	public SampleListResponseListener(SyncManager syncManager) {
		owner = syncManager;
	}
	
	@Override
	public final void onResponse(Object obj) {
		CatalogResponse2 catalogListResponse = (CatalogResponse2) obj;
		SyncManager SyncManager = owner;
		if (AppUtils.isContextValid(SyncManager.context) && catalogListResponse != null) {
			if (catalogListResponse.getData() != null) {			
				if (catalogListResponse.getData().getItems() != null) {			
					if (catalogListResponse.getData().getItems().size() > 0) {
						catalogListResponse.getData().getItems().size();
						ArrayList templateList = catalogListResponse.getData().getItems();
						ArrayList arrayList = new ArrayList();
						// When the owner's list is empty, every incoming template is taken without
						// comparison.
						if (SyncManager.templates.size() == 0) {
							arrayList.clear();
							arrayList.addAll(templateList);
						} else if (templateList != null && templateList.size() != 0) {
							// Otherwise an incoming template is kept only if its jsonId matches no
							// existing entry, and null entries are skipped. Comparison is only
							// against the owner's list, so equal ids within one response are all
							// kept.
							Iterator iterator = templateList.iterator();
							while (iterator.hasNext()) {
								DesignItem templateSchema = (DesignItem) iterator.next();
								int jsonId = templateSchema.getJsonId();
								int found = 0;
								Iterator it2 = SyncManager.templates.iterator();
								while (it2.hasNext()) {
									DesignItem templateData = (DesignItem) it2.next();
									if (templateData != null && templateData.getJsonId().intValue() == jsonId) {
										found = 1;
									}
								}
								if (found == 0) {
									arrayList.add(templateSchema);
								}
							}
						}
						if (arrayList.size() > 0) {
							SyncManager.templates.addAll(arrayList);
							// Sample images are requested for every template in the list, not only
							// the new ones. The loader is created the first time it is needed.
							Iterator it3 = SyncManager.templates.iterator();
							while (it3.hasNext()) {
								String sampleImg = ((DesignItem) it3.next()).getSampleImg();
								if (SyncManager.imageLoader == null) {
									SyncManager.imageLoader = new AppStateManager(SyncManager.context);
								}
								SyncManager.imageLoader.loadImage(sampleImg, new ImageLoadListener(29), new ErrorCallback(23), Priority.IMMEDIATE);
							}
						}
					}
				}
			}
		}
	}
}
