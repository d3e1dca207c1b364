/*
 * Stand-in for the outside org.zalnevio service library, which no registry serves.
 * The project passes a Session along but calls none of its members.
 */
package org.zalnevio.service.types.v1;

public class Session {
}
