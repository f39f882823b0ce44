package com.mivotra.newapp.models.requests;

/**
 * Body of ApiConnection.updateLocation. Nothing builds one yet, so it carries no fields.
 */
public class UpdateLocationRq {
}
