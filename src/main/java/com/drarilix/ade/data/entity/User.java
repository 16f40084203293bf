package com.drarilix.ade.data.entity;

/**
 * The signed-in user, stored as JSON with the session and cleared on logout.
 */
public final class User {
}
