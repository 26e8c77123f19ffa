package com.galtano.okay.data.dto;

public class ResetBean extends Response {
}
