/*
 * Unchecked exception that adds no fields or constructors of its own.
 */
package com.bramerel.baseutils.http.retrofit2;

public class HttpException extends RuntimeException {
  
}
