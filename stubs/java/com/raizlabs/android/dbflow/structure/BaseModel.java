package com.raizlabs.android.dbflow.structure;

/**
 * Stand-in for DBFlow's BaseModel (the library is not served): the base class of the table models.
 */
public class BaseModel {
}
