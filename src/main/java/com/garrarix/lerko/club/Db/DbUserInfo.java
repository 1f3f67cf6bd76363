package com.garrarix.lerko.club.Db;

import org.litepal.crud.DataSupport;

/**
 * LitePal model of the stored user info; log off deletes its rows.
 */
public class DbUserInfo extends DataSupport {
}
