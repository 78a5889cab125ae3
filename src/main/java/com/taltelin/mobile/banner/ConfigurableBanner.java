package com.taltelin.mobile.banner;

import com.taltelin.mobile.context.TaltelinBanner;

/**
 * The banner the app runs as, one of the {@link Banners}.
 */
public interface ConfigurableBanner extends TaltelinBanner {
}
