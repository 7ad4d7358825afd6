package com.selnerio.jdbc;

import java.sql.SQLException;

/* A java wrapper of a JDBC connection, told of its program ident changes */
interface JdbcWrapper {

    void enterProgramIdent (int activeProgramIdent) throws SQLException;

    void leaveProgramIdent (boolean final_result) throws SQLException;
  }
