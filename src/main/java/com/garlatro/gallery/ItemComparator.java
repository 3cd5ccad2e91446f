package com.garlatro.gallery;

import java.util.Comparator;

class ItemComparator implements Comparator<GalleryItem> {

    final GalleryManager gallery;

    ItemComparator(GalleryManager gallery){
        this.gallery = gallery;
    }

    @Override
    public int compare(GalleryItem lhs, GalleryItem rhs) {
        return compareItems(lhs, rhs);
    }

    /**
     * Own comparator for the items. An item whose folder is the
     * gallery's pinned folder is sorted after the other item.
     *
     * @param first first parameter
     * @param second second parameter
     *
     * @return the comparison of both items
     */
    public int compareItems(GalleryItem first, GalleryItem second){
	    // Folders are compared by reference. A pair with both items in the pinned folder, or both
	    // outside it, compares by compareWith.
	    return first.folder==gallery.config.pinnedFolder? (second.folder==gallery.config.pinnedFolder? first.compareWith(second) : 1) : second.folder==gallery.config.pinnedFolder? -1 : first.compareWith(second);
    }
}
