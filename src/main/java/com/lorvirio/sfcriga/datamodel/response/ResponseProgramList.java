package com.lorvirio.sfcriga.datamodel.response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Response file for Program list requests.
 */
public class ResponseProgramList {

    private ArrayList<Item> items;
    private ArrayList<Item> filteredItems;

    /**
     * Instantiates a new Response program list.
     */
    public ResponseProgramList() {
        // Both lists start empty; setItems may later swap items for null, and getItems then
        // returns the filtered list unchanged.
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();
    }

    /**
     * Get items array list.
     *
     * @return the array list
     */
    public ArrayList<Item> getItems() {

        // The summaries are split in place, so a later call returns the list the first one built.
        if (!filteredItems.isEmpty())
            return filteredItems;
        for (int i = 0; i < items.size(); i++) {
            try {
                Item item = items.get(i);
                if (item.getEnd() != null && item.getEnd().getDateTime() != null) {
                    Date now = new Date();
                    if (!now.after(item.end.getDateTime())) {
                        // Split the summary at ':' (type) and '>' (creators)
                        int index1 = 0;
                        int index2 = 0;
                        if (item.getSummary().contains(":")) {
                            index1 = item.getSummary().indexOf(":");
                            item.setType(item.getSummary().substring(0, index1));
                        } else {
                            item.setType("");
                        }
                        if (item.getSummary().contains(">")) {
                            index2 = item.getSummary().indexOf(">");
                            String summary = "";
                            // index2 is 0 only when '>' is the first character; then, as when
                            // nothing stands between ':' and '>', summary stays "". With a ':'
                            // after '>', the title runs from the start to '>'.
                            if (index1 != 0 && index1 < index2)
                                summary = item.getSummary().substring(index1 + 1, index2);
                            else if (index2 != 0)
                                summary = item.getSummary().substring(0, index2);

                            String creators = item.getSummary().substring(index2 + 1);
                            // Only one leading space is removed, and trailing spaces stay.
                            if (summary.startsWith(" "))
                                summary = summary.substring(1);
                            if (creators.startsWith(" "))
                                creators = creators.substring(1);
                            item.setSummary(summary);
                            item.setCreators(creators);
                        } else {
                            if (index1 != 0)
                                item.setSummary(item.getSummary().substring(index1 + 1));
                            item.setCreators("");
                        }

                        filteredItems.add(item);
                    }
                }
            } catch (Exception e) {
            }
        }
        return filteredItems;
    }

    /**
     * Set items.
     *
     * @param items items to set
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    /**
     * item model class.
     */
    public class Item {
        private String summary;
        private String description;
        private String creators;
        private String htmlLink;
        private Start start;
        private End end;
        private String type;
        /**
         * Not read from the response; it stays false until setReminder is called.
         */
        private boolean reminder = false;

        /**
         * Instantiates a new Item.
         */
        public Item() {
        }

        /**
         * get reminder.
         *
         * @return reminder
         */
        public boolean getReminder() {
            return reminder;
        }

        /**
         * get creators.
         *
         * @return creators
         */
        public String getCreators() {
            if (creators == null) {
                return "";
            }
            return creators;
        }

        /**
         * get description.
         *
         * @return description
         */
        public String getDescription() {
            if (description == null) {
                return "";
            }
            return description;
        }

        /**
         * get htmlLink.
         *
         * @return htmlLink
         */
        public String getHtmlLink() {
            if (htmlLink == null) {
                return "";
            }
            return htmlLink;
        }

        /**
         * get start.
         *
         * @return start
         */
        public Start getStart() {
            return start;
        }

        /**
         * get end.
         *
         * @return end
         */
        public End getEnd() {
            return end;
        }

        /**
         * get summary.
         *
         * @return summary
         */
        public String getSummary() {
            if (summary == null) {
                return "";
            }
            return summary;
        }

        /**
         * get type.
         *
         * @return type
         */
        public String getType() {
            if (type == null) {
                return "";
            }
            return type;
        }

        /**
         * get tDay.
         *
         * @return tDay
         */
        public String gettDay() {
            try {
                SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy",
                        Locale.US);
                Date date;
                try {
                    date = f.parse(this.getStart().getDateTime().toString());
                } catch (ParseException e) {
                    date = new Date();
                }
                SimpleDateFormat fout = new SimpleDateFormat("EEEE", Locale.US);
                return fout.format(date);
            } catch (Exception ignored) {
                return "";
            }
        }

        /**
         * get tDate.
         *
         * @return tDate
         */
        public String gettDate() {
            try {
                SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy",
                        Locale.US);
                Date date;
                try {
                    date = f.parse(this.getStart().getDateTime().toString());
                } catch (ParseException e) {
                    date = new Date();
                }
                SimpleDateFormat fout = new SimpleDateFormat("dd.MM.", Locale.US);
                return fout.format(date);
            } catch (Exception ignored) {
                return "";
            }
        }

        /**
         * get time.
         *
         * @return time
         */
        public String getTime() {
            try {
                if (this.getStart().getDateTime().toString().length() > 15 && this.getEnd().getDateTime().toString().length() > 15)
                    return this.getStart().getDateTime().toString().substring(11, 16) + " - " + this.getEnd().getDateTime().toString().substring(11, 16);
                else
                    return "";
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * @param summary summary text
         */
        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * @param description description text
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * @param creators creators string
         */
        public void setCreators(String creators) {
            this.creators = creators;
        }

        /**
         * @param htmlLink html link
         */
        public void setHtmlLink(String htmlLink) {
            this.htmlLink = htmlLink;
        }

        /**
         * @param type type
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setReminder(boolean reminder) {
            this.reminder = reminder;
        }
    }

    /**
     * Start class type.
     */
    public class Start {
        private Date dateTime;

        /**
         * Instantiates a new Start.
         */
        public Start() {
        }

        /**
         * Get date time.
         *
         * @return date time
         */
        public Date getDateTime() {
            return dateTime;
        }

        /**
         * Set date time.
         *
         * @param dateTime date time to set
         */
        public void setDateTime(Date dateTime) {
            this.dateTime = dateTime;
        }

    }

    /**
     * End class type.
     */
    public class End {
        private Date dateTime;

        /**
         * Instantiates a new End.
         */
        public End() {
        }

        /**
         * Get date time.
         *
         * @return date time
         */
        public Date getDateTime() {
            return dateTime;
        }

        /**
         * Set date time.
         *
         * @param dateTime date to set
         */
        public void setDateTime(Date dateTime) {
            this.dateTime = dateTime;
        }


    }
}
