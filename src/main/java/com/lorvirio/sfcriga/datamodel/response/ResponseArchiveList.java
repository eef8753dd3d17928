/*
 * Holds an archive list of shows, each with its episodes, as private fields with getters and two
 * name setters. Every getter turns a null field into a non-null default: an empty string for text,
 * a new empty list for collections. Show and Episode are inner (non-static) classes, so each
 * instance belongs to an enclosing ResponseArchiveList.
 */
package com.lorvirio.sfcriga.datamodel.response;

import java.util.ArrayList;

/**
 * Response file for Archive list request.
 */
public class ResponseArchiveList {
    private ArrayList<Show> shows;

    /**
     * Get the shows.
     *
     * @return the shows
     */
    public ArrayList<Show> getShows() {
        // With no shows set, each call returns a new empty list, so items added to it are not
        // kept; setShows is the only way to store a list.
        if (shows == null) {
            return new ArrayList<>();
        }
        return shows;
    }

    /**
     * The type Show.
     */
    public class Show {
        private String name;
        private String description;
        private String artwork;
        private String update;
        private ArrayList<Episode> episodes;

        public String getArtwork() {
            if (artwork == null) {
                return "";
            }
            return artwork;
        }

        public String getName() {
            if (name == null) {
                return "";
            }
            return name;
        }

        public String getDescription() {
            if (description == null) {
                return "";
            }
            return description;
        }

        public String getUpdate() {
            if (update == null) {
                return "";
            }
            return update;
        }

        public ArrayList<Episode> getEpisodes() {
            // Same rule as getShows: a missing episode list yields a fresh empty list that is not
            // stored in the show.
            if (episodes == null) {
                return new ArrayList<>();
            }
            return episodes;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The type Episode.
     */
    public class Episode {
        private String name;
        private String moderator;
        private String file;
        private String firsttime;
        private String video;
        private String description;

        public String getVideo() {
            if (video == null) {
                return "";
            }
            return video;
        }

        public String getName() {
            if (name == null) {
                return "";
            }
            return name;
        }

        public String getModerator() {
            if (moderator == null) {
                return "";
            }
            return moderator;
        }

        public String getFile() {
            // An absent file gives "", so callers cannot tell a missing path from an empty one.
            if (file == null) {
                return "";
            }
            return file;
        }

        public String getFirsttime() {
            if (firsttime == null) {
                return "";
            }
            return firsttime;
        }

        public String getDescription() {
            if (description == null) {
                return "";
            }
            return description;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Set the shows.
     *
     * @param shows the shows
     */
    public void setShows(ArrayList<Show> shows) {
        // The list is kept by reference, so later changes to it show through getShows; null is
        // allowed and read back as an empty list.
        this.shows = shows;
    }


}
