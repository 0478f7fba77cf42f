/*
 * Tests the helpers that turn a Retrofit response into success or failure: the cases checkValid
 * tells apart, and that doSuccess and doFailure each run only for the matching HttpResult.
 */
package com.skydoves.waterdays.cashserver

import org.junit.Assert.assertEquals
import org.junit.Test

import retrofit2.Response

class HttpResponseTest {

  private fun check(response: Response<HttpResponse<String>>): Any {
    // Starts as "none" so that a response reaching neither callback would show in the assertion.
    var outcome: Any = "none"
    response.checkValid({ outcome = "success $it" }, { code, message -> outcome = code to message })
    return outcome
  }

  @Test
  fun checkValidBranches() {
    // Expected: a null body gives -5 and no message, a zero code with null data gives -6, and a
    // nonzero server code is passed on even when data is present.
    assertEquals(-5 to null, check(Response.success(null)))
    assertEquals(-6 to "empty", check(Response.success(HttpResponse(0, null, "empty"))))
    assertEquals(50129 to "taken", check(Response.success(HttpResponse(50129, "ignored", "taken"))))
    assertEquals("success value", check(Response.success(HttpResponse(0, "value", "OK"))))
  }

  @Test
  fun doSuccessAndDoFailureRunOnlyForTheirCase() {
    val seen = mutableListOf<Any>()
    val success: HttpResult<String> = HttpResult.Success("value")
    val failure: HttpResult<String> = HttpResult.Failure(HttpError(-1))
    for (result in listOf(success, failure)) {
      result doSuccess { seen.add(it) }
      result doFailure { seen.add(it.code) }
    }
    assertEquals(listOf<Any>("value", -1), seen)
  }
}
