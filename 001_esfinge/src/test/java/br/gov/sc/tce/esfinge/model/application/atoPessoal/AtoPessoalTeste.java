package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

/**
 * Apoio dos testes dos atos de pessoal: chama as ações pelo despachante das telas
 * e grava ou lê linhas de apoio direto no banco em memória.
 */
public class AtoPessoalTeste
{
	public static final int UG = 1;

	/**
	 * Executa a ação como a tela faz ("SUB_" + ação), com os parâmetros aos pares (chave, valor).
	 */
	public static RetornoOK executar(String sessao, String acao, Object[] parametros) throws Exception
	{
		Entrada entrada = new Entrada("SUB_" + acao, sessao, UG);
		for (int i = 0; i < parametros.length; i += 2)
		{
			entrada.addParameter((String) parametros[i], parametros[i + 1]);
		}
		return SfingeDispatcher.executar(entrada);
	}

	public static Object carregar(Class classe, Serializable id) throws Exception
	{
		return BancoTeste.carregar(classe, id);
	}

	public static Object salvar(Object objeto) throws Exception
	{
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			Transaction transacao = session.beginTransaction();
			session.save(objeto);
			transacao.commit();
			return objeto;
		}
		finally
		{
			session.close();
		}
	}

	/**
	 * Texto jurídico da unidade gestora, gravado para servir de lei, edital ou ato.
	 */
	public static TextoJuridico textoJuridico(String numeroLegislacao) throws Exception
	{
		TextoJuridico textoJuridico = new TextoJuridico();
		textoJuridico.setNumeroLegislacao(numeroLegislacao);
		textoJuridico.setEmenta("Texto " + numeroLegislacao);
		textoJuridico.setTipoTextoJuridico((TipoTextoJuridico) carregar(TipoTextoJuridico.class, new Integer(1)));
		textoJuridico.setIdentificadorUnidadeGestora(UG);
		return (TextoJuridico) salvar(textoJuridico);
	}

	public static Date data(String ddMMyyyy) throws Exception
	{
		return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
	}
}
