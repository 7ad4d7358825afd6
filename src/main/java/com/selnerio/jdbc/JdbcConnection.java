package com.selnerio.jdbc;

/* A JDBC connection, whose wrappers a ProgramIdentBroadcaster gathers */
class JdbcConnection {
  }
