/*
 * Gives components the id of the remote_config_defaults XML resource without importing the app's R
 * class.
 */
package app.common.res;

import com.Calnovio.R;

/**
 * The XML resources of the components.
 */
public final class XmlRes {
    public static final int remote_config_defaults = R.xml.remote_config_defaults;
}
