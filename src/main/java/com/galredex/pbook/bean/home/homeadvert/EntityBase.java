package com.galredex.pbook.bean.home.homeadvert;

/**
 * The base of the beans kept in the app's cache database (xUtils DbUtils): the row id, the table's
 * primary key, given by the database when the row is saved.
 */
public abstract class EntityBase {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
