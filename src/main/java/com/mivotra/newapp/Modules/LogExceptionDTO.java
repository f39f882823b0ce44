package com.mivotra.newapp.Modules;

/**
 * Answer of LogException/InsertLogIssue. The callers ignore it, so it maps no keys.
 */
public class LogExceptionDTO {
}
