package com.selnerio.jdbc;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
  This class gathers the java wrappers of a JDBC connection.
  Program ident changes on the connection run through this class in order
  to perform the change for all the different wrappers.
*/

final class ProgramIdentBroadcaster {
    
    private Hashtable references = new Hashtable(10);

    ProgramIdentBroadcaster (JdbcConnection connection) { 
    }

    final void broadcastEnter (int activeProgramIdent) throws SQLException {
        Enumeration e = references.elements();
        
        /* Loop through the elements */
        while (e.hasMoreElements ()) {
            WeakReference w;
            JdbcWrapper reference;

            w = (WeakReference) (e.nextElement());
            // Collected wrappers are skipped, but their entries stay until unregister. An
            // exception from one wrapper ends the loop, so later wrappers are not notified.
            if ((reference = (JdbcWrapper) w.get()) != null) {
                reference.enterProgramIdent(activeProgramIdent);
              }
          }
    }

    final void broadcastLeave (boolean final_result) 
        throws SQLException {
        Enumeration e = references.elements();
        
        /* Loop through the elements */
        while (e.hasMoreElements ()) {
            WeakReference w;
            JdbcWrapper reference;

            w = (WeakReference) (e.nextElement());
            if ((reference = (JdbcWrapper) w.get()) != null) {
                reference.leaveProgramIdent(final_result);
              }
          }
    }

    /* Called by anyone wishing to know when an active ident is set on the connection */
    final void register (com.selnerio.jdbc.JdbcWrapper obj) {
        // Keyed by the reference itself, so each wrapper keeps its own entry. The
        // weak reference lets registered wrappers still be collected.
        unregister(obj);
        WeakReference w = new WeakReference(obj);
        references.put(w, w);
    }

    /* Called by anyone previously registered as they want no further notification */
    final void unregister (com.selnerio.jdbc.JdbcWrapper obj) {
        // Removes this wrapper's entry only.
        for (Enumeration e = references.keys(); e.hasMoreElements ();) {
            WeakReference w = (WeakReference) e.nextElement();
            if (w.get() == obj) references.remove(w);
          }
    }
  }
