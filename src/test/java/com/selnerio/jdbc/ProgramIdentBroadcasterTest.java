/*
 * Tests the broadcaster through Heard wrappers that append each call to a string log, so each
 * assertion compares the exact sequence one wrapper heard. JUnit 4 makes a new instance per test,
 * so every test starts with fresh wrappers and broadcaster.
 */
package com.selnerio.jdbc;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;
import org.junit.Test;

public class ProgramIdentBroadcasterTest {

    static class Heard implements JdbcWrapper {
        String log = "";
        public void enterProgramIdent (int ident) throws SQLException {
            // A negative ident makes this wrapper throw, which the last test relies on.
            if (ident < 0) throw new SQLException("refused");
            log += "enter " + ident + ";";
          }
        public void leaveProgramIdent (boolean result) {
            log += "leave " + result + ";";
          }
      }

    ProgramIdentBroadcaster b = new ProgramIdentBroadcaster(new JdbcConnection());
    Heard one = new Heard(), two = new Heard();

    @Test public void enterAndLeaveReachEachWrapper () throws SQLException {
        b.register(one);
        b.register(two);
        b.broadcastEnter(7);
        b.broadcastLeave(true);
        assertEquals("enter 7;leave true;", one.log);
        assertEquals("enter 7;leave true;", two.log);
    }

    @Test public void unregisteredWrapperHearsNothing () throws SQLException {
        b.register(one);
        b.register(two);
        b.unregister(one);
        b.broadcastEnter(3);
        b.broadcastLeave(false);
        assertEquals("", one.log);
        assertEquals("enter 3;leave false;", two.log);
    }

    @Test public void wrappersWithEqualHashesKeepTheirOwnEntries () throws SQLException {
        // same shares one's hash but keeps Object's identity equals, so after unregistering same
        // the test expects one still registered.
        Heard same = new Heard() { public int hashCode () { return one.hashCode(); } };
        b.register(one);
        b.register(same);
        b.unregister(same);
        b.broadcastEnter(5);
        assertEquals("enter 5;", one.log);
    }

    @Test(expected = SQLException.class)
    public void wrapperExceptionReachesCaller () throws SQLException {
        b.register(one);
        b.broadcastEnter(-1);
    }
  }
