/*
 * Resolves the gallery's preference keys and tags from string resources once, in the constructor,
 * and hands them out through the PreferenceKeys getters. Each key is a field filled by
 * Context.getString with a resource id from Strings. The getters only return those fields, so a
 * key read later is always the string resolved at construction. An instance needs a Context whose
 * resources hold every id, and a later configuration change, such as a new locale, is seen only by
 * a newly built instance.
 */
package com.garlatro.gallery;

import android.content.Context;

import com.garlatro.res.Strings;

import java.util.Arrays;
import java.util.List;

public class GalleryPreferenceKeys implements PreferenceKeys{

    /**
     * Field initializers run before the constructor body, so these explicit nulls change nothing:
     * the constructor assigns every field. A field could only stay null if getString threw before
     * its assignment, and then construction fails and no instance is returned.
     */
    private String albumsKey = null;
    private String folderTransition = null;
    private String listTransition = null;
    private String detailTransition = null;
    private String folderTransitionLandscape = null;
    private String listTransitionLandscape = null;
    private String detailTransitionLandscape = null;
    private String sortFolders = null;
    private String sortPictures = null;
    private String defaultBgColor = null;

    private String backgroundImagePath = null;

    private String wallpaperFolderDuration = null;
    private String galleryData = null;
    private String transitionSpeed = null;

    /**
     * galleryKey and the tags after it are separate resource strings, each read with its own
     * getString call rather than built by appending to galleryKey, so any of them can change in
     * the resources without touching the others.
     */
    private String galleryKey = null;
    private String baseTextureTag = null;
    private String intermediateTextureTag = null;
    private String origTextureTag = null;
    private String renderTag = null;
    private String translateTag = null;
    private String playTag = null;
    private String excludeTag = null;

    /**
     * From here on the fields have no initializer and start as the default null, but the
     * constructor assigns all of them too, so they behave exactly like the fields above.
     */
    private String smoothScrollTag;
    private String flingDelayTag;
    private String autoHideActionbarTag;
    private String hideActionbarFabTag;
    private String hideNavigationControlTag;
    private String hideFirstLastImageToastTag;
    private String hideTransitionToastTag;
    private String changeTransitionStyleTag;
    private String moveAllPhotosOnSelectTag;
    private String navigationbarHideTag;
    private String innbuiltVideoplayerTag;
    private String folderListPlaySpeedTag;
    private String fullscreenPlaySpeedTag;
    private String continueFolderTag;
    private String continueAllPicsFolderTag;

    private String setMuteTag;
    private String enableMusicSelectionTag;
    private String selectMusicTag;

    private String haltAtEachPhotoTag;
    private String hideNavigationControlInPlayTag;
    private String transitOnDoubleTapTag;
    private String transitOnImageSelectTag;
    private String actionPlaySettingsTag;
    private String setBackgroundTag;
    private String actionExcludeDialogTag;
    private String backgroundBlurOffsetTag;
    private String scrollInSlideshowOnlyTag;
    private String openPromoVideoTag;
    private String transDevideFactTag;
    private String changeTransitionStyleFactTag;

    private String proAppLinkTag;

    /**
     * Border and reflection keys come as one general key plus one key per mode (folder, list,
     * fullscreen); reflection also has a landscape key for each mode, while border has none.
     */
    private String borderTag;
    private String borderThicknessTag;
    private String borderColorTag;
    private String borderFolderModeTag;
    private String borderListModeTag;
    private String borderFullscreenModeTag;

    private String enableReflectionTag;
    private String enableReflectionFolderModeTag;
    private String enableReflectionListModeTag;
    private String enableReflectionFullscreenModeTag;
    private String enableReflectionFolderModeLandscapeTag;
    private String enableReflectionListModeLandscapeTag;
    private String enableReflectionFullscreenModeLandscapeTag;

    /**
     * Arrays.asList over an empty array gives an empty fixed-size list, so add or remove on it
     * throws UnsupportedOperationException; because the List is raw, anything read from it comes
     * back as Object.
     */
    private List emptyList = Arrays.asList(new String[0]);

    /**
     * Context.getString throws Resources.NotFoundException for an id the context's resources lack,
     * so a single missing string stops construction; a null context fails with
     * NullPointerException at the first call. Strings are read under the context's current
     * configuration, so values that differ by locale or resource qualifier stay fixed to that
     * configuration for the life of the instance.
     */
    public GalleryPreferenceKeys(Context context){
        // The assignments are independent of each other, so their order only decides which missing
        // resource is reported first when several are absent.
        albumsKey = context.getString(Strings.albums_preference);
        folderTransition = context.getString(Strings.draw_image_folder_transition);
        listTransition = context.getString(Strings.draw_image_list_transition);
        detailTransition = context.getString(Strings.draw_image_detail_transition);
        // Each portrait transition key has a landscape counterpart read from its own resource id,
        // so the two orientations get distinct key strings whenever the resources differ.
        folderTransitionLandscape = context.getString(Strings.draw_image_folder_transition_landscap);
        listTransitionLandscape = context.getString(Strings.draw_image_list_transition_landscap);
        detailTransitionLandscape = context.getString(Strings.draw_image_detail_transition_landscap);
        sortFolders = context.getString(Strings.sort_folders);
        sortPictures = context.getString(Strings.sort_pictures);

        defaultBgColor = context.getString(Strings.screen_default_bgcolor);
        backgroundImagePath = context.getString(Strings.background_image_path);

        wallpaperFolderDuration = context.getString(Strings.wallpaper_folder_duration_sec);
        galleryData = context.getString(Strings.gallery_data);
        transitionSpeed = context.getString(Strings.transition_speed);

        galleryKey = context.getString(Strings.MaroGallery_Gallery);
        baseTextureTag = context.getString(Strings.MaroGallery_Gallery_BaseTexture);
        intermediateTextureTag = context.getString(Strings.MaroGallery_Gallery_IntermediateTexture);
        origTextureTag = context.getString(Strings.MaroGallery_Gallery_OrigTexture);
        renderTag = context.getString(Strings.MaroGallery_Gallery_Render);
        translateTag = context.getString(Strings.MaroGallery_Gallery_Translate);
        playTag = context.getString(Strings.MaroGallery_Gallery_Play);
        excludeTag = context.getString(Strings.MaroGallery_Gallery_Exclude);

        // Each getString call stands alone, so adding a key takes a field, one assignment in this
        // constructor and, if it is exposed, a getter that PreferenceKeys declares as well.
        smoothScrollTag = context.getString(Strings.MaroGallery_Gallery_prefSmoothScrollTag);
        flingDelayTag = context.getString(Strings.MaroGallery_Gallery_flingDelayFactTag);
        autoHideActionbarTag = context.getString(Strings.MaroGallery_Gallery_autoHideActionbarTag);
        hideActionbarFabTag = context.getString(Strings.MaroGallery_Gallery_hide_actionbarfabTag);
        hideNavigationControlTag = context.getString(Strings.MaroGallery_Gallery_hideNavigationControlTag);
        hideFirstLastImageToastTag = context.getString(Strings.MaroGallery_Gallery_hideFirstLastImageToastTag);

        hideTransitionToastTag = context.getString(Strings.MaroGallery_Gallery_hideTransitionToastTag);
        changeTransitionStyleTag = context.getString(Strings.MaroGallery_Gallery_changeTransitionStyleTag);
        moveAllPhotosOnSelectTag = context.getString(Strings.MaroGallery_Gallery_move_all_photos_on_selectTag);
        navigationbarHideTag = context.getString(Strings.MaroGallery_Gallery_navigationbar_hideTag);
        innbuiltVideoplayerTag = context.getString(Strings.MaroGallery_Gallery_innbuiltVideoplayerTag);
        folderListPlaySpeedTag = context.getString(Strings.MaroGallery_Gallery_folderListPlaySpeedTag);
        fullscreenPlaySpeedTag = context.getString(Strings.MaroGallery_Gallery_fullscreenPlaySpeedTag);
        continueFolderTag = context.getString(Strings.MaroGallery_Gallery_continue_folder_where_you_left_offTag);
        continueAllPicsFolderTag = context.getString(Strings.MaroGallery_Gallery_continue_all_pics_folder_where_you_left_offTag);
        setMuteTag = context.getString(Strings.MaroGallery_Gallery_set_muteTag);
        enableMusicSelectionTag = context.getString(Strings.MaroGallery_Gallery_enable_music_selectionTag);
        selectMusicTag = context.getString(Strings.MaroGallery_Gallery_select_musicTag);
        haltAtEachPhotoTag = context.getString(Strings.MaroGallery_Gallery_halt_at_each_photoTag);

        hideNavigationControlInPlayTag = context.getString(Strings.MaroGallery_Gallery_hideNavigationControlInPlayTag);
        transitOnDoubleTapTag = context.getString(Strings.MaroGallery_Gallery_transitOnDoubleTapTag);
        transitOnImageSelectTag = context.getString(Strings.MaroGallery_Gallery_transitOnImageSelectTag);
        actionPlaySettingsTag = context.getString(Strings.MaroGallery_Gallery_action_play_settingsTag);
        setBackgroundTag = context.getString(Strings.MaroGallery_Gallery_set_backgroundTag);
        actionExcludeDialogTag = context.getString(Strings.MaroGallery_Gallery_action_exclude_dialogTag);
        backgroundBlurOffsetTag = context.getString(Strings.MaroGallery_Gallery_background_blur_offsetTag);
        scrollInSlideshowOnlyTag = context.getString(Strings.MaroGallery_Gallery_scroll_In_Slideshow_OnlyTag);
        openPromoVideoTag = context.getString(Strings.MaroGallery_Gallery_open_promo_videoTag);
        transDevideFactTag = context.getString(Strings.MaroGallery_Gallery_trans_devide_factTag);
        changeTransitionStyleFactTag = context.getString(Strings.MaroGallery_Gallery_change_transition_style_factTag);
        proAppLinkTag = context.getString(Strings.MaroGallery_Gallery_pro_app_linkTag);

        // The border keys are resolved in the same order as their fields are declared: the general
        // key, thickness, colour, then one key each for folder, list and fullscreen mode.
        borderTag = context.getString(Strings.MaroGallery_Gallery_borderTag);
        borderThicknessTag = context.getString(Strings.MaroGallery_Gallery_borderThicknessTag);
        borderColorTag = context.getString(Strings.MaroGallery_Gallery_borderColorTag);
        borderFolderModeTag = context.getString(Strings.MaroGallery_Gallery_borderFolderModeTag);
        borderListModeTag = context.getString(Strings.MaroGallery_Gallery_borderListModeTag);
        borderFullscreenModeTag = context.getString(Strings.MaroGallery_Gallery_borderFullscreenModeTag);

        // The first reflection key is the general one, followed by the three portrait mode keys
        // and then the three landscape mode keys.
        enableReflectionTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionTag);
        enableReflectionFolderModeTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionFolderModeTag);
        enableReflectionListModeTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionListModeTag);
        enableReflectionFullscreenModeTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionFullscreenModeTag);
        enableReflectionFolderModeLandscapeTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionFolderModeLandscapTag);
        enableReflectionListModeLandscapeTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionListModeLandscapTag);
        enableReflectionFullscreenModeLandscapeTag = context.getString(Strings.MaroGallery_Gallery_enableReflectionFullscreenModeLandscapTag);
    }

    /**
     * No lookup happens in the getters: each returns its cached field as is, so calls are cheap,
     * cannot throw, and give the same string every time on one instance.
     */
    @Override
    public String getFolderTransition(){
        return folderTransition;
    }
    @Override
    public String getListTransition(){
        return listTransition;
    }
    @Override
    public String getDetailTransition(){
        return detailTransition;
    }
    /**
     * The landscape getters return keys read from separate resource ids, so a caller choosing by
     * orientation has to pick between, for example, getFolderTransition and
     * getFolderTransitionLandscape itself; nothing here looks at the current orientation.
     */
    @Override
    public String getFolderTransitionLandscape(){
        return folderTransitionLandscape;
    }
    @Override
    public String getListTransitionLandscape(){
        return listTransitionLandscape;
    }
    @Override
    public String getDetailTransitionLandscape(){
        return detailTransitionLandscape;
    }
    @Override
    public String getDefaultBgColor(){
        return defaultBgColor;
    }
    @Override
    public String getBackgroundImagePath(){
        return backgroundImagePath;
    }
    @Override
    public String getWallpaperFolderDuration(){
        return wallpaperFolderDuration;
    }
    @Override
    public String getGalleryData(){
        return galleryData;
    }
    @Override
    public String getTransitionSpeed(){
        return transitionSpeed;
    }
    @Override
    public String getGalleryKey(){
        return galleryKey;
    }
    @Override
    public String getBaseTextureTag(){
        return baseTextureTag;
    }
    @Override
    public String getIntermediateTextureTag(){
        return intermediateTextureTag;
    }
    @Override
    public String getOrigTextureTag(){
        return origTextureTag;
    }
    @Override
    public String getRenderTag(){
        return renderTag;
    }
    @Override
    public String getTranslateTag(){
        return translateTag;
    }

    @Override
    public String getSortFolders(){
        return sortFolders;
    }
    @Override
    public String getSortPictures(){
        return sortPictures;
    }

    @Override
    public String getExcludeTag(){
        return excludeTag;
    }

    @Override
    public String getAutoHideActionbarTag(){
        return autoHideActionbarTag;
    }
    @Override
    public String getHideActionbarFabTag(){
        return hideActionbarFabTag;
    }
    @Override
    public String getHideNavigationControlTag(){
        return hideNavigationControlTag;
    }
    @Override
    public String getInnbuiltVideoplayerTag(){
        return innbuiltVideoplayerTag;
    }
    @Override
    public String getSmoothScrollTag(){
        return smoothScrollTag;
    }
    @Override
    public String getFlingDelayTag(){
        return flingDelayTag;
    }
    @Override
    public String getHideFirstLastImageToastTag(){
        return hideFirstLastImageToastTag;
    }
    @Override
    public String getHideTransitionToastTag(){
        return hideTransitionToastTag;
    }

    @Override
    public String getFolderListPlaySpeedTag(){
        return folderListPlaySpeedTag;
    }
    @Override
    public String getFullscreenPlaySpeedTag(){
        return fullscreenPlaySpeedTag;
    }
    @Override
    public String getChangeTransitionStyleTag(){
        return changeTransitionStyleTag;
    }

    @Override
    public String getMoveAllPhotosOnSelectTag(){
        return moveAllPhotosOnSelectTag;
    }

    @Override
    public String getNavigationbarHideTag(){
        return navigationbarHideTag;
    }

    @Override
    public String getContinueFolderTag(){
        return continueFolderTag;
    }
    @Override
    public String getContinueAllPicsFolderTag(){
        return continueAllPicsFolderTag;
    }

    @Override
    public String getSetMuteTag(){
        return setMuteTag;
    }

    @Override
    public String getEnableMusicSelectionTag(){
        return enableMusicSelectionTag;
    }

    @Override
    public String getSelectMusicTag(){
        return selectMusicTag;
    }

    @Override
    public String getHaltAtEachPhotoTag(){ return haltAtEachPhotoTag; }

    @Override
    public String getHideNavigationControlInPlayTag(){ return hideNavigationControlInPlayTag; }

    @Override
    public String getTransitOnDoubleTapTag(){ return transitOnDoubleTapTag; }

    @Override
    public String getTransitOnImageSelectTag(){ return transitOnImageSelectTag; }

    @Override
    public String getSetBackgroundTag(){ return setBackgroundTag; }
    
    @Override
    public String getActionPlaySettingsTag(){ return actionPlaySettingsTag; }

    @Override
    public String getBackgroundBlurOffsetTag(){ return backgroundBlurOffsetTag;}

    @Override
    public String getScrollInSlideshowOnlyTag(){ return scrollInSlideshowOnlyTag;}

    @Override
    public String getOpenPromoVideoTag(){ return openPromoVideoTag;}

    @Override
    public String getTransDevideFactTag(){ return transDevideFactTag; }

    @Override
    public String getChangeTransitionStyleFactTag() { return changeTransitionStyleFactTag; }

    /**
     * The border getters map one to one onto the border fields; none has a landscape variant
     * because no landscape border key is resolved in the constructor.
     */
    @Override
    public String getBorderTag(){ return borderTag; }
    @Override
    public String getBorderThicknessTag(){ return borderThicknessTag; }
    @Override
    public String getBorderColorTag(){ return borderColorTag; }
    @Override
    public String getBorderFolderModeTag(){ return borderFolderModeTag; }
    @Override
    public String getBorderListModeTag(){ return borderListModeTag; }
    @Override
    public String getBorderFullscreenModeTag(){ return borderFullscreenModeTag; }

    /**
     * getEnableReflectionTag returns the general reflection key, and the six getters after it
     * return the per-mode portrait and landscape keys; which of them applies is left to the
     * caller.
     */
    @Override
    public String getEnableReflectionTag(){ return enableReflectionTag; }
    @Override
    public String getEnableReflectionFolderModeTag(){ return enableReflectionFolderModeTag; }
    @Override
    public String getEnableReflectionListModeTag(){ return enableReflectionListModeTag; }
    @Override
    public String getEnableReflectionFullscreenModeTag(){ return enableReflectionFullscreenModeTag; }
    @Override
    public String getEnableReflectionFolderModeLandscapeTag(){ return enableReflectionFolderModeLandscapeTag; }
    @Override
    public String getEnableReflectionListModeLandscapeTag(){ return enableReflectionListModeLandscapeTag; }
    @Override
    public String getEnableReflectionFullscreenModeLandscapeTag(){ return enableReflectionFullscreenModeLandscapeTag; }
}
