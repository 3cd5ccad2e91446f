/*
 * An immutable pair of a picture file and its source folder, with a name comparison used for
 * sorting.
 */
package com.garlatro.gallery;

import java.io.File;

/**
 * A picture file and its folder. The folder is the config's own File object, shared by all the
 * items of that folder.
 */
public class GalleryItem {

    public final File file;
    public final File folder;

    GalleryItem(File file, File folder){
        this.file = file;
        this.folder = folder;
    }

    /**
     * Orders by file name.
     */
    int compareWith(GalleryItem other){
        // A case-sensitive comparison of names alone: IMG_2.jpg sorts after IMG_10.jpg, and equal
        // names from different folders compare as equal.
        return file.getName().compareTo(other.file.getName());
    }
}
