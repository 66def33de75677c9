package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.teste.BancoTeste;

/**
 * Apoio dos testes dos atos de pessoal: o comum (executar, carregar, salvar, data) vem de
 * BancoTeste; aqui fica o texto jurídico que serve de lei, edital ou ato.
 */
public class AtoPessoalTeste extends BancoTeste
{
	/**
	 * Texto jurídico da unidade gestora, gravado para servir de lei, edital ou ato.
	 */
	public static TextoJuridico textoJuridico(String numeroLegislacao) throws Exception
	{
		TextoJuridico textoJuridico = new TextoJuridico();
		textoJuridico.setNumeroLegislacao(numeroLegislacao);
		textoJuridico.setEmenta("Texto " + numeroLegislacao);
		// Uses type 1 and the UG from BancoTeste. Each call saves a new text and returns what
		// salvar gives back.
		textoJuridico.setTipoTextoJuridico((TipoTextoJuridico) carregar(TipoTextoJuridico.class, new Integer(1)));
		textoJuridico.setIdentificadorUnidadeGestora(UG);
		return (TextoJuridico) salvar(textoJuridico);
	}
}
