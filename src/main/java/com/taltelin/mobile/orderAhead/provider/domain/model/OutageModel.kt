/*
 * Holds one outage notice and decides, via isVersionGreaterThan, whether its optional version is
 * newer than the running app's, after splitVersion turns both into three integers.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class OutageModel(
    var id: String = "",
    var message: String = "",

    /**
     * Please see TypeModel for priority.
     */
    var type: TypeModel = TypeModel.ERROR,
    var feature: FeatureModel = FeatureModel.NONE,
    var version: String? = null,
    var platform: PlatformModel = PlatformModel.ANDROID,
    var isForceUpdate: Boolean = false
) : BaseModel() {
    enum class TypeModel constructor(private val apiValue: String, val priority: Int) {
        ERROR("Error", 1),
        WARNING_UPGRADE("Warning upgrade", 2),
        WARNING("Warning", 3),
        APP_UPDATE("App Update", 4);

        fun getApiValue() = apiValue
    }

    enum class FeatureModel(private val apiValue: String) {
        ALL("0"),
        FRESH_APP("Fresh App"),
        NONE("None");

        fun getApiValue() = apiValue
    }

    enum class PlatformModel(private val apiValue: String) {
        ANDROID("android"),
        OTHER("other");

        fun getApiValue() = apiValue
    }

    /**
     * Returns true only when version is set and strictly above appVersionName; e.g. version "2.1"
     * vs app "2.0.5" compares [2,1,0] with [2,0,5] and returns true at the second part.
     */
    fun isVersionGreaterThan(appVersionName: String): Boolean {
        return version?.let {
            val tmp1 = splitVersion(appVersionName)
            val tmp2 = splitVersion(it)

            tmp1.forEachIndexed { index, value ->
                if (value < tmp2[index]) {
                    return true
                } else if (value > tmp2[index]) {
                    return false
                }
            }

            // Equal versions, e.g. "1.2" and "1.2.0", return false.
            false
        } ?: false
    }

    /**
     * Parts beyond the third are ignored, missing ones stay 0 and non-numeric ones become 0, so ""
     * gives [0,0,0].
     */
    private fun splitVersion(version: String): List<Int> {
        val tmp = arrayListOf(0, 0, 0)
        val tmpList = version.split(".")

        val max = if (tmpList.size > 2) { 2 } else { tmpList.size - 1 }

        for (i in 0..max) {
            tmp[i] = tmpList[i].toIntOrNull() ?: 0
        }

        return tmp
    }
}
