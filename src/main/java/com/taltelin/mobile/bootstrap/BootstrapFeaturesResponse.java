package com.taltelin.mobile.bootstrap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.cache.BootstrapFeatureCache;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * A generic model for mobile services bootstrap call.
 */
public class BootstrapFeaturesResponse implements Parcelable {
    /** The list of wrapped BootstrapFeatures. */
    @Expose
    @SerializedName(value="features")
    private final List<BootstrapFeatureWrapper> features;

    /**
     * Accepts either JSON name on input and serializes as "isSupportedVersion"; a missing field
     * keeps the default true.
     */
    @Expose
    @SerializedName(alternate = "supportedVersion", value = "isSupportedVersion")
    private boolean supportedVersion = true;

	public static final Parcelable.Creator<BootstrapFeaturesResponse> CREATOR = new Parcelable.Creator<BootstrapFeaturesResponse>() {
		@Override
		public BootstrapFeaturesResponse createFromParcel(Parcel parcel) {
			return new BootstrapFeaturesResponse(parcel);
		}

		@Override
		public BootstrapFeaturesResponse[] newArray(int size) {
			return new BootstrapFeaturesResponse[size];
		}
	};

	/**
	 * Reads fields in the same order writeToParcel writes them: the list first, then one byte for
	 * the flag.
	 */
	protected BootstrapFeaturesResponse(Parcel in) {
        features = new ArrayList<BootstrapFeatureWrapper>();
		// The wrapper's class loader is needed so parceled elements can be rebuilt outside the
		// framework class loader.
		in.readList(features, BootstrapFeatureWrapper.class.getClassLoader());
        this.supportedVersion = in.readByte() != 0;
	}

    /**
     * Instantiates a new bootstrap features response.
     *
     * @param features the features
     * @param supportedVersion whether the version is supported
     */
    public BootstrapFeaturesResponse(final List<BootstrapFeatureWrapper> features, final boolean supportedVersion) {
        // The given list is stored as is; a null list makes getBootstrapConfigurationFeatures
        // throw.
        this.features = features;
        this.supportedVersion = supportedVersion;
    }

    /**
     * Used by the JSON mapper so that field defaults apply when a field is absent.
     */
    private BootstrapFeaturesResponse() {
        this(null, true);
    }

    /**
     * Gets the features.
     *
     * @return the features
     */
    public List<BootstrapFeatureWrapper> getFeatures() {
        return features;
    }

    /**
     * True if the bootstrap version is supported by the app, false otherwise.
     * @return true if the version is supported.
     */
    public boolean isSupportedVersion() {
        return supportedVersion;
    }

    /**
     * Returns a list of bootstrap features converted to ConfigurationFeatures.
     * @return a list of ConfigurationFeature.
     */
    public List<ConfigurationFeature> getBootstrapConfigurationFeatures() {
        final List<ConfigurationFeature> configurationFeatures = new ArrayList<ConfigurationFeature>();
        for (final BootstrapFeatureWrapper wrapper : getFeatures()) {

            // Null and "" both pick the constructor without a value, so an empty value is never
            // passed through.
            if (StringUtils.isEmpty(wrapper.getValue())) {
                configurationFeatures.add(new ConfigurationFeature(wrapper.getFeatureId(), wrapper.isEnabled()));
            } else {
                configurationFeatures.add(new ConfigurationFeature(wrapper.getFeatureId(), wrapper.isEnabled(),
                        wrapper.getValue()));
            }
        }
        return configurationFeatures;
    }

    /**
     * Indicates whether or not this bootstrap response is a supported version while looking at the cache for the bootstrap response.
     * @param context the krogercontext.
     * @return true if this bootstrapresponse is not supported, false otherwise.
     */
    public static boolean isNotSupportedVersion(final TaltelinContext context) {
        final BootstrapFeaturesResponse bootstrapFeaturesResponse = loadCachedData(context);

        // An empty cache counts as supported, so a missing response never blocks the app.
        return bootstrapFeaturesResponse != null ? !bootstrapFeaturesResponse.supportedVersion : false;
    }

    /**
     * @param context the taltelinContext.
     * @return the bootstrap features response from the cache.
     */
    public static BootstrapFeaturesResponse loadCachedData(final TaltelinContext context) {
        return BootstrapFeatureCache.getInstance().getCachedData(context);
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(features);
        // A boolean is stored as one byte, 1 or 0; any nonzero byte reads back as true.
        dest.writeByte(supportedVersion ? (byte) 1 : (byte) 0);
	}
}
