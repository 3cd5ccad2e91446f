package com.garlatro.gallery;

/**
 * Gallery with the default behaviour of {@link BaseGallery}.
 */
public class DefaultGallery extends BaseGallery {

}
