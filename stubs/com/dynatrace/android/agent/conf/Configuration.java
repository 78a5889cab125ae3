// Stand-in for com.dynatrace.android.agent.conf.Configuration (Dynatrace OneAgent SDK), written from this app's calls.
package com.dynatrace.android.agent.conf;

public final class Configuration {
  final String applicationId;
  final String beaconUrl;

  Configuration(String applicationId, String beaconUrl) {
    this.applicationId = applicationId;
    this.beaconUrl = beaconUrl;
  }

  public String getApplicationId() {
    return applicationId;
  }
}
