// Stand-in for com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder (Dynatrace OneAgent SDK), written from this app's calls.
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {
  private final String applicationId;
  private final String beaconUrl;

  public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
    this.applicationId = applicationId;
    this.beaconUrl = beaconUrl;
  }

  public Configuration buildConfiguration() {
    return new Configuration(applicationId, beaconUrl);
  }
}
