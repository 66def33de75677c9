package br.gov.sc.tce.esfinge.common.entidades.ente;

/**
 * Esfera de governo (1 = estadual, 2 = municipal).
 */
public interface ITipoEsfera
{
}
