package at.dataphone.lakernel.database.columns;

/**
 * Base of every column of a DatabaseTable: the name used in the DDL and in cursor reads, the
 * SQLite type, and whether the column is the table's primary key.
 */
public abstract class Column
{
    protected String name;
    protected String dbName;
    protected String sqlType;
    protected boolean nullable;
    protected boolean primaryKey = false;

    protected Column(String name, String dbName, String sqlType, boolean nullable)
    {
        this.name = name;
        this.dbName = dbName;
        this.sqlType = sqlType;
        this.nullable = nullable;
    }

    public String getName()
    {
        return name;
    }

    public String getSqlType()
    {
        return sqlType;
    }

    public boolean isPrimaryKey()
    {
        return primaryKey;
    }
}
