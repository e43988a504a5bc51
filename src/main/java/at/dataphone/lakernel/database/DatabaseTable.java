/*
 * Base for table definitions: a subclass supplies a name and a column list, and these methods
 * build SQL from them and run it through Database.executeSQL to create, empty or drop the table.
 */
package at.dataphone.lakernel.database;

import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.log.FLog;

import java.util.ArrayList;

/**
 * Abstract class, which is the base of any table in the database.
 */
public abstract class DatabaseTable {

    private static final String TAG = DatabaseTable.class.getSimpleName();

    private String tablename;

    protected ArrayList<Column> columns;


    public DatabaseTable(String tablename, ArrayList<Column> columns) {
        this.tablename = tablename;
        this.columns = columns;
    }

    /**
     * The executeSQL result is discarded, so a failed drop is only visible in the log.
     */
    public void drop(Database database) {
        FLog.d(TAG,
                String.format(
                        "about to drop table [tablename %s].",
                        this.tablename
                )
        );

        database.executeSQL("drop table if exists " + this.tablename);
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    public boolean delete(Database database) {
        FLog.d(TAG,
                String.format(
                        "about to delete table [tablename %s].",
                        this.tablename
                )
        );

        return database.executeSQL("delete from " + this.tablename);
    }

    /**
     * Columns id INTEGER primary key and name TEXT give "create table if not exists t (  id
     * INTEGER  PRIMARY KEY , name   TEXT  ) ". Because of "if not exists", a table already present
     * with other columns is left unchanged and still reports true. An empty column list yields "t
     * (  ) ", which SQLite rejects, so the result is false.
     */
    public boolean ensureCreated(Database database) {
        StringBuilder sqlBuilder = new StringBuilder("create table if not exists ");

        sqlBuilder.append(this.tablename);
        sqlBuilder.append(" ( ");

        for (int i = 0; i < this.columns.size(); ++i) {
            Column column = this.columns.get(i);

            sqlBuilder.append(" ");
            sqlBuilder.append(column.getName());
            sqlBuilder.append(" ");
            sqlBuilder.append(" " + column.getSqlType() + " ");

            if (column.isPrimaryKey()) {
                sqlBuilder.append(" PRIMARY KEY ");
            }

            // Comma only between columns, never after the last one.
            if (i + 1 != this.columns.size()) {
                sqlBuilder.append(",");
            }
        }
        sqlBuilder.append(" ) ");

        FLog.d(TAG,
                String.format(
                        "about to create table if not exists [tablename %s]",
                        this.tablename
                )
        );

        return database.executeSQL(sqlBuilder.toString());
    }
}
