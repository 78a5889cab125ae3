package com.taltelin.cuckoo.jsonmanipulators

/** Allows classes to insert dynamic data into json files **/
interface JsonManipulator {
    val patternStart: String
    val patternEnd: String

    fun process(input: String): String {
        var output = input

        while(output.contains(patternStart)) {
            // Pull pattern out of rest of file
            val patternRange = output.indexOf(patternStart)..(output.indexOf(patternEnd) + patternEnd.length - 1)
            val pattern = output.substring(patternRange).removePrefix(patternStart).removeSuffix(patternEnd)

            // Replace pattern in file
            val processed = processPattern(pattern)
            output = output.replace(output.substring(patternRange), processed)
        }

        return output
    }

    /** Accepts pattern, with definition start and end cut off and returns changed content **/
    fun processPattern(pattern: String): String
}
