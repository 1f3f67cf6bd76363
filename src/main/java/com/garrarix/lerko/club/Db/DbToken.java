package com.garrarix.lerko.club.Db;

import org.litepal.crud.DataSupport;

/**
 * LitePal model of a stored token; log off deletes its rows.
 */
public class DbToken extends DataSupport {
}
