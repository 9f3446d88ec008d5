/*
 * Declares a class with only a private constructor, passing null to FacadeBase.
 */
package kotlin

import unnamed.FacadeBase

class PreconditionsKt private constructor() : FacadeBase(null)
