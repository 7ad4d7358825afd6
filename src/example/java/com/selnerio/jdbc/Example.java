/*
 * Registers two printing wrappers on a broadcaster, sends the ident and result from the command
 * line, then unregisters the first and sends them again, so the output shows which wrappers heard
 * each round.
 */
package com.selnerio.jdbc;

/* Usage: Example <ident> <result>; shows what registered wrappers hear */
public class Example {

    /**
     * The name prefixes each printed line so the two wrappers' output can be told apart.
     */
    static JdbcWrapper printer (final String name) {
        return new JdbcWrapper() {
            public void enterProgramIdent (int ident) {
                System.out.println(name + " enter " + ident);
              }
            public void leaveProgramIdent (boolean result) {
                System.out.println(name + " leave " + result);
              }
          };
    }

    public static void main (String[] args) throws Exception {
        ProgramIdentBroadcaster b = new ProgramIdentBroadcaster(new JdbcConnection());
        JdbcWrapper one = printer("one"), two = printer("two");
        b.register(one);
        b.register(two);
        // args[0] must parse as an int or parseInt throws; parseBoolean yields true only for
        // "true" in any case.
        b.broadcastEnter(Integer.parseInt(args[0]));
        b.broadcastLeave(Boolean.parseBoolean(args[1]));
        b.unregister(one);
        b.broadcastEnter(Integer.parseInt(args[0]));
        b.broadcastLeave(Boolean.parseBoolean(args[1]));
    }
  }
