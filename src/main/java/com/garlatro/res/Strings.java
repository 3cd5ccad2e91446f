/*
 * Republishes the gallery's preference key and tag string ids from the app's R class under the
 * same names, so gallery code can read them without importing R; each field holds an id, not text.
 */
package com.garlatro.res;

import com.Calnovio.R;

/**
 * The gallery's preference keys and tags, as string resources.
 */
public final class Strings {
    public static final int albums_preference = R.string.albums_preference;
    /**
     * Three transition ids followed by the same three with the _landscap suffix; the suffix is
     * spelled as in the resources, so it must be kept when a pair is added.
     */
    public static final int draw_image_folder_transition = R.string.draw_image_folder_transition;
    public static final int draw_image_list_transition = R.string.draw_image_list_transition;
    public static final int draw_image_detail_transition = R.string.draw_image_detail_transition;
    public static final int draw_image_folder_transition_landscap = R.string.draw_image_folder_transition_landscap;
    public static final int draw_image_list_transition_landscap = R.string.draw_image_list_transition_landscap;
    public static final int draw_image_detail_transition_landscap = R.string.draw_image_detail_transition_landscap;
    public static final int sort_folders = R.string.sort_folders;
    public static final int sort_pictures = R.string.sort_pictures;
    public static final int screen_default_bgcolor = R.string.screen_default_bgcolor;
    public static final int background_image_path = R.string.background_image_path;
    public static final int wallpaper_folder_duration_sec = R.string.wallpaper_folder_duration_sec;
    public static final int gallery_data = R.string.gallery_data;
    public static final int transition_speed = R.string.transition_speed;
    /**
     * The ids from here on share one prefix, and most end in Tag; each name must match its string
     * resource exactly, or the reference to R will not compile.
     */
    public static final int MaroGallery_Gallery = R.string.MaroGallery_Gallery;
    public static final int MaroGallery_Gallery_BaseTexture = R.string.MaroGallery_Gallery_BaseTexture;
    public static final int MaroGallery_Gallery_IntermediateTexture = R.string.MaroGallery_Gallery_IntermediateTexture;
    public static final int MaroGallery_Gallery_OrigTexture = R.string.MaroGallery_Gallery_OrigTexture;
    public static final int MaroGallery_Gallery_Render = R.string.MaroGallery_Gallery_Render;
    public static final int MaroGallery_Gallery_Translate = R.string.MaroGallery_Gallery_Translate;
    public static final int MaroGallery_Gallery_Play = R.string.MaroGallery_Gallery_Play;
    public static final int MaroGallery_Gallery_Exclude = R.string.MaroGallery_Gallery_Exclude;
    public static final int MaroGallery_Gallery_prefSmoothScrollTag = R.string.MaroGallery_Gallery_prefSmoothScrollTag;
    public static final int MaroGallery_Gallery_flingDelayFactTag = R.string.MaroGallery_Gallery_flingDelayFactTag;
    public static final int MaroGallery_Gallery_autoHideActionbarTag = R.string.MaroGallery_Gallery_autoHideActionbarTag;
    public static final int MaroGallery_Gallery_hide_actionbarfabTag = R.string.MaroGallery_Gallery_hide_actionbarfabTag;
    public static final int MaroGallery_Gallery_hideNavigationControlTag = R.string.MaroGallery_Gallery_hideNavigationControlTag;
    public static final int MaroGallery_Gallery_hideFirstLastImageToastTag = R.string.MaroGallery_Gallery_hideFirstLastImageToastTag;
    public static final int MaroGallery_Gallery_hideTransitionToastTag = R.string.MaroGallery_Gallery_hideTransitionToastTag;
    public static final int MaroGallery_Gallery_changeTransitionStyleTag = R.string.MaroGallery_Gallery_changeTransitionStyleTag;
    public static final int MaroGallery_Gallery_move_all_photos_on_selectTag = R.string.MaroGallery_Gallery_move_all_photos_on_selectTag;
    public static final int MaroGallery_Gallery_navigationbar_hideTag = R.string.MaroGallery_Gallery_navigationbar_hideTag;
    public static final int MaroGallery_Gallery_innbuiltVideoplayerTag = R.string.MaroGallery_Gallery_innbuiltVideoplayerTag;
    public static final int MaroGallery_Gallery_folderListPlaySpeedTag = R.string.MaroGallery_Gallery_folderListPlaySpeedTag;
    public static final int MaroGallery_Gallery_fullscreenPlaySpeedTag = R.string.MaroGallery_Gallery_fullscreenPlaySpeedTag;
    public static final int MaroGallery_Gallery_continue_folder_where_you_left_offTag = R.string.MaroGallery_Gallery_continue_folder_where_you_left_offTag;
    public static final int MaroGallery_Gallery_continue_all_pics_folder_where_you_left_offTag = R.string.MaroGallery_Gallery_continue_all_pics_folder_where_you_left_offTag;
    public static final int MaroGallery_Gallery_set_muteTag = R.string.MaroGallery_Gallery_set_muteTag;
    public static final int MaroGallery_Gallery_enable_music_selectionTag = R.string.MaroGallery_Gallery_enable_music_selectionTag;
    public static final int MaroGallery_Gallery_select_musicTag = R.string.MaroGallery_Gallery_select_musicTag;
    public static final int MaroGallery_Gallery_halt_at_each_photoTag = R.string.MaroGallery_Gallery_halt_at_each_photoTag;
    public static final int MaroGallery_Gallery_hideNavigationControlInPlayTag = R.string.MaroGallery_Gallery_hideNavigationControlInPlayTag;
    public static final int MaroGallery_Gallery_transitOnDoubleTapTag = R.string.MaroGallery_Gallery_transitOnDoubleTapTag;
    public static final int MaroGallery_Gallery_transitOnImageSelectTag = R.string.MaroGallery_Gallery_transitOnImageSelectTag;
    public static final int MaroGallery_Gallery_action_play_settingsTag = R.string.MaroGallery_Gallery_action_play_settingsTag;
    public static final int MaroGallery_Gallery_set_backgroundTag = R.string.MaroGallery_Gallery_set_backgroundTag;
    public static final int MaroGallery_Gallery_action_exclude_dialogTag = R.string.MaroGallery_Gallery_action_exclude_dialogTag;
    public static final int MaroGallery_Gallery_background_blur_offsetTag = R.string.MaroGallery_Gallery_background_blur_offsetTag;
    public static final int MaroGallery_Gallery_scroll_In_Slideshow_OnlyTag = R.string.MaroGallery_Gallery_scroll_In_Slideshow_OnlyTag;
    public static final int MaroGallery_Gallery_open_promo_videoTag = R.string.MaroGallery_Gallery_open_promo_videoTag;
    public static final int MaroGallery_Gallery_trans_devide_factTag = R.string.MaroGallery_Gallery_trans_devide_factTag;
    public static final int MaroGallery_Gallery_change_transition_style_factTag = R.string.MaroGallery_Gallery_change_transition_style_factTag;
    public static final int MaroGallery_Gallery_pro_app_linkTag = R.string.MaroGallery_Gallery_pro_app_linkTag;
    /**
     * Border ids: a switch, thickness and color, then one per mode for folder, list and
     * fullscreen.
     */
    public static final int MaroGallery_Gallery_borderTag = R.string.MaroGallery_Gallery_borderTag;
    public static final int MaroGallery_Gallery_borderThicknessTag = R.string.MaroGallery_Gallery_borderThicknessTag;
    public static final int MaroGallery_Gallery_borderColorTag = R.string.MaroGallery_Gallery_borderColorTag;
    public static final int MaroGallery_Gallery_borderFolderModeTag = R.string.MaroGallery_Gallery_borderFolderModeTag;
    public static final int MaroGallery_Gallery_borderListModeTag = R.string.MaroGallery_Gallery_borderListModeTag;
    public static final int MaroGallery_Gallery_borderFullscreenModeTag = R.string.MaroGallery_Gallery_borderFullscreenModeTag;
    /**
     * Reflection ids: one overall, one per mode, then each mode again with the Landscap suffix.
     */
    public static final int MaroGallery_Gallery_enableReflectionTag = R.string.MaroGallery_Gallery_enableReflectionTag;
    public static final int MaroGallery_Gallery_enableReflectionFolderModeTag = R.string.MaroGallery_Gallery_enableReflectionFolderModeTag;
    public static final int MaroGallery_Gallery_enableReflectionListModeTag = R.string.MaroGallery_Gallery_enableReflectionListModeTag;
    public static final int MaroGallery_Gallery_enableReflectionFullscreenModeTag = R.string.MaroGallery_Gallery_enableReflectionFullscreenModeTag;
    public static final int MaroGallery_Gallery_enableReflectionFolderModeLandscapTag = R.string.MaroGallery_Gallery_enableReflectionFolderModeLandscapTag;
    public static final int MaroGallery_Gallery_enableReflectionListModeLandscapTag = R.string.MaroGallery_Gallery_enableReflectionListModeLandscapTag;
    public static final int MaroGallery_Gallery_enableReflectionFullscreenModeLandscapTag = R.string.MaroGallery_Gallery_enableReflectionFullscreenModeLandscapTag;
}
