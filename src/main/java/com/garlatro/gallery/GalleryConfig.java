/*
 * A plain holder for the folder list and the pinned folder, filled through BaseGallery and read
 * when the manager lists and sorts items.
 */
package com.garlatro.gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folders to show. The pinned folder is one of these File objects, whose items sort last.
 */
class GalleryConfig {

    final List<File> folders = new ArrayList<>();
    File pinnedFolder;
}
