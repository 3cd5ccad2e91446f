package com.garlatro.gallery;

import java.util.Comparator;

class ItemComparator implements Comparator {

    final GalleryManager gallery;

    ItemComparator(GalleryManager gallery){
        this.gallery = gallery;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be GalleryItem instances, otherwise the cast throws
        // ClassCastException.
        return compareItems((GalleryItem)lhs, (GalleryItem)rhs);
    }

    /**
     * Own comparator for the items. An item whose folder is the
     * gallery's pinned folder is sorted after the other item.
     *
     * @param first first parameter
     * @param second second parameter
     *
     * @return the comparision of both items
     */
    public int compareItems(GalleryItem first, GalleryItem second){
	    // Folders are compared by reference. A pair with both items in the pinned folder, or both
	    // outside it, compares by compareWith.
	    return first.folder==gallery.config.pinnedFolder? (second.folder==gallery.config.pinnedFolder? first.compareWith(second) : 1) : second.folder==gallery.config.pinnedFolder? -1 : first.compareWith(second);
    }
}
