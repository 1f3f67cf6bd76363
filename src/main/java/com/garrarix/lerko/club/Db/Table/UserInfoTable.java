/*
 * DBFlow model for a stored account record: an auto-incrementing id plus eight text columns, all
 * held as strings. UserInfoTable_Table binds these fields to SQL.
 */
package com.garrarix.lerko.club.Db.Table;

import com.garrarix.lerko.club.Db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class UserInfoTable extends BaseModel {

    @PrimaryKey(autoincrement = true)
    public int id;
    @Column
    public String name;            //姓名
    @Column
    public String mobile;          //手机号
    @Column
    public String province;        //省份
    @Column
    public String school;          //学校
    @Column
    public String series;          //届数
    @Column
    public String token;           //对应token
    @Column
    public String overdueTime;     //token过期时间
    /**
     * The adapter writes and reads "0" whenever this field is null, so a null here is saved as
     * "0".
     */
    @Column(defaultValue = "0")
    public String nowLogin;        //是否是当前正在登陆账号

}
