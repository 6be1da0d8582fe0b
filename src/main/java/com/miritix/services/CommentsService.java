package com.miritix.services;

/**
 * Comments.svc. Comments are read through ArticlesService, so nothing is asked of it yet.
 */
public interface CommentsService {
}
