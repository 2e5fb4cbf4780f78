/*
 * An IOException that carries only a message, so any IOException handler also catches it.
 */
package si.garleno.trackis

import java.io.IOException

class ApiException(
        message: String): IOException(message)
