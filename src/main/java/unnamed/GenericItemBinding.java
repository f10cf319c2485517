package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.infographicmaker.R;

/**
 * Binding of a list's status row: the loading row at the end of a page (inflate, inflateLoading)
 * or the "load more" row shown when paging stopped (inflateAlternate, inflateAction,
 * inflateWithParent).
 */
public final class GenericItemBinding {
    public final View root;

    public GenericItemBinding(View root) {
        this.root = root;
    }

    public static GenericItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new GenericItemBinding(inflater.inflate(R.layout.view_loading_item, parent, false));
    }

    public static GenericItemBinding inflateLoading(LayoutInflater inflater, ViewGroup parent) {
        return new GenericItemBinding(inflater.inflate(R.layout.view_loading_item, parent, false));
    }

    public static GenericItemBinding inflateAlternate(LayoutInflater inflater, ViewGroup parent) {
        return new GenericItemBinding(inflater.inflate(R.layout.view_refresh_item, parent, false));
    }

    public static GenericItemBinding inflateAction(LayoutInflater inflater, ViewGroup parent) {
        return new GenericItemBinding(inflater.inflate(R.layout.view_refresh_item, parent, false));
    }

    public static GenericItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
        return new GenericItemBinding(inflater.inflate(R.layout.view_refresh_item, parent, false));
    }
}
