/*
 * Records one reputation change with its time and formats its age as a coarse label.
 */
package com.example.villagestanding.reputation;

public record ReputationHistoryEntry(String action, int delta, long timestamp) {
    public String getFormattedAge() {
        // Division truncates, so 125 seconds reads "2m ago" and 7300 reads "2h ago"; a future
        // timestamp gives a negative value and reads "just now".
        long diffSeconds = (System.currentTimeMillis() - timestamp) / 1000;
        if (diffSeconds < 60) {
            return "just now";
        } else if (diffSeconds < 3600) {
            return (diffSeconds / 60) + "m ago";
        } else {
            return (diffSeconds / 3600) + "h ago";
        }
    }
}
