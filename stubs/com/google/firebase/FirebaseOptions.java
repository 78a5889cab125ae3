// Plain stand-in for com.google.firebase.FirebaseOptions (Firebase, a service that is not rebuilt), written from this app's calls.
package com.google.firebase;

/** The project an app instance talks to. */
public final class FirebaseOptions {
    /**
     * Only the project id, application id and API key are kept; the library's options also carry
     * fields such as the storage bucket and database URL.
     */
    private final String projectId;
    private final String applicationId;
    private final String apiKey;

    private FirebaseOptions(String projectId, String applicationId, String apiKey) {
        this.projectId = projectId;
        this.applicationId = applicationId;
        this.apiKey = apiKey;
    }

    public String getProjectId() { return projectId; }

    public String getApplicationId() { return applicationId; }

    public String getApiKey() { return apiKey; }

    public static final class Builder {
        private String projectId;
        private String applicationId;
        private String apiKey;

        public Builder setProjectId(String projectId) { this.projectId = projectId; return this; }

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }

        public Builder setApiKey(String apiKey) { this.apiKey = apiKey; return this; }

        public FirebaseOptions build() {
            if (applicationId == null || applicationId.isEmpty()) throw new IllegalStateException("ApplicationId must be set.");
            return new FirebaseOptions(projectId, applicationId, apiKey);
        }
    }
}
