/*
 * Stand-in for the Realtime Database client's DatabaseError. The in-memory database never
 * cancels a read, so nothing makes one; listeners still name it.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
